package app.quiz;

import android.graphics.Bitmap;

/**
 * A decoded GIF drawable, whose first frame is at hand as a bitmap.
 */
public interface GifDrawableData {
    Bitmap getBitmap();
}
