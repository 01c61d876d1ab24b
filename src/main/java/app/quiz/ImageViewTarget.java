/*
 * Puts a loaded bitmap into the ImageView that this target wraps.
 */
package app.quiz;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTarget extends ViewTarget {
  public ImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  /**
   * The resource must be a Bitmap; any other type fails the cast.
   */
  @Override
  public void setResource(Object resource) {
    ((ImageView) view).setImageBitmap((Bitmap) resource);
  }
}
