package app.quiz;

import com.bumptech.glide.load.Key;

/**
 * LRU cache of resources whose bound is the summed size of the cached resources.
 * Evicted resources are handed to the engine's recycler.
 */
public class SizedItemCache extends LruCache<Key, Resource<?>> implements ListenerHolder {

    public ListenerHolder.Callback listener;

    public SizedItemCache(long size) {
        super(size);
    }

    @Override
    public int getSize(Resource<?> item) {
        // A null item counts as size 1, so it still uses up part of the size bound.
        return item == null ? 1 : item.getSize();
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> item) {
        ListenerHolder.Callback listener = this.listener;
        // Recycling happens only when a listener is set, and that listener must be a
        // ResourceEngine or the cast fails.
        if (listener != null && item != null) {
            ((ResourceEngine) listener).recycler.recycle(item);
        }
    }

}
