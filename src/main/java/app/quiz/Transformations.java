package app.quiz;

import android.graphics.Bitmap;

/**
 * Bitmap transformations shared by the transformation classes.
 */
public final class Transformations {
    private Transformations() {
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, to the largest size that fits in width by
     * height; a bitmap that already has that size is returned as it is.
     */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        float scale = Math.min(width / (float) inBitmap.getWidth(), height / (float) inBitmap.getHeight());
        int targetWidth = Math.round(scale * inBitmap.getWidth());
        int targetHeight = Math.round(scale * inBitmap.getHeight());
        if (targetWidth == inBitmap.getWidth() && targetHeight == inBitmap.getHeight()) {
            return inBitmap;
        }
        return Bitmap.createScaledBitmap(inBitmap, targetWidth, targetHeight, true);
    }
}
