/*
 * Glide bitmap transformation that hands fit-center scaling to Transformations.fitCenter, with a
 * cache identity based only on its class.
 */
package app.quiz;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 使图片的大小适合目标的大小
 * Bitmap transformation that fit-centers the bitmap into the requested width and height.
 */
public class FitCenterTransformation extends BitmapTransformation {

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
    /**
     * These bytes go into the cache key digest, so results of this transformation are cached apart
     * from those of other transformations.
     */
    public static final byte[] idBytes = ID.getBytes(Key.CHARSET);

    public FitCenterTransformation() {
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return Transformations.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The class holds no state, so any two instances are equal, and hashCode returns one fixed
        // value to match.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }
}
