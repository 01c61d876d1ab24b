package app.quiz;

import java.security.MessageDigest;

/**
 * Changes a loaded resource of type T for display; its key tells its results apart in caches.
 */
public interface Transformation<T> {
    /** Writes what tells this transformation's results apart into a cache-key digest. */
    void updateDigest(MessageDigest messageDigest);

    /** The transformed resource, at most outWidth by outHeight; it may be the given one. */
    T transform(BitmapPool pool, T toTransform, int outWidth, int outHeight);
}
