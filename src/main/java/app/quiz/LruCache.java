package app.quiz;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
      /**
       * Access order is true, so get and put move an entry to the end and iteration starts at the
       * least recently used.
       */
      public final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
      public long maxSize;
      public long currentSize;

      /**
       * Constructor for LruCache.
       *
       * @param size The maximum size of the cache, the units must match the
       *             units used in {@link #getSize}.
       */
      public LruCache(long size) {
            this.maxSize = size;
      }

      /**
       * Returns the item in the cache for the given key or null if no such item exists.
       *
       * @param key The key to check.
       */
      public synchronized Y get(T key) {
            return cache.get(key);
      }

      /**
       * Adds the item to the cache at the given key and returns any item that may have previously
       * been at that key.
       *
       * @param key  The key to add the item at.
       * @param item The item to add.
       */
      public synchronized Y put(T key, Y item) {
            final long itemSize = getSize(item);
            // An item at least as large as the whole cache is refused and reported as evicted; any
            // old value at that key stays.
            if (itemSize >= maxSize) {
                  onItemEvicted(key, item);
                  return null;
            }
            // A null item adds no size.
            if (item != null) {
                  currentSize += itemSize;
            }

            final Y old = cache.put(key, item);
            if (old != null) {
                  currentSize -= getSize(old);
                  // Putting an equal item again replaces it without an eviction callback.
                  if (!old.equals(item)) {
                        onItemEvicted(key, old);
                  }
            }
            trimToSize(maxSize);
            return old;
      }

      /**
       * Trim the cache to the given size.
       *
       * @param size the size to trim the cache to.
       */
      public synchronized void trimToSize(long size) {
            Map.Entry<T, Y> last;
            // Evicts from the head, the least recently used, until the total fits. With size 1 per
            // item and maxSize 3, a fourth put evicts one.
            while (currentSize > size) {
                  final Iterator<Map.Entry<T, Y>> cacheIterator = cache.entrySet().iterator();
                  last = cacheIterator.next();
                  final Y toRemove = last.getValue();
                  currentSize -= getSize(toRemove);
                  final T key = last.getKey();
                  cacheIterator.remove();
                  onItemEvicted(key, toRemove);
            }
      }

      /**
       * Counts entries by default; an override must use the same units as maxSize.
       */
      public int getSize(Y item) {
            return 1;
      }

      public void onItemEvicted(T key, Y item) {
      }
}
