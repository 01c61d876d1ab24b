package app.quiz;

import android.graphics.Bitmap;

/**
 * Takes back bitmaps that their owner no longer uses.
 */
public interface BitmapPool {
    void put(Bitmap bitmap);
}
