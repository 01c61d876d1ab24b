package app.quiz;

import android.graphics.Bitmap;

/**
 * Bitmap pool that keeps no bitmaps: each bitmap put back is recycled at once.
 */
public class RecyclingBitmapPool implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
