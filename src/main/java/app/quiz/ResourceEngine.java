package app.quiz;

/**
 * The load engine as the memory cache sees it: it recycles the resources the cache evicts.
 */
public class ResourceEngine implements ListenerHolder.Callback {
    public final Recycler recycler = new Recycler();

    /** Frees resources that nothing uses any more. */
    public static class Recycler {
        public void recycle(Resource<?> resource) {
            resource.recycle();
        }
    }
}
