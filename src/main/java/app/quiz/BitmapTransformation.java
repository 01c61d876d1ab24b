package app.quiz;

import android.graphics.Bitmap;

/**
 * Base of the transformations that work on bitmaps.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {
}
