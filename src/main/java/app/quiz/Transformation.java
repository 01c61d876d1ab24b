package app.quiz;

/**
 * Changes a loaded resource of type T for display; its key tells its results apart in caches.
 */
public interface Transformation<T> extends Key {
    /** The transformed resource, at most outWidth by outHeight; it may be the given one. */
    T transform(BitmapPool pool, T toTransform, int outWidth, int outHeight);
}
