/*
 * Converts a decoded bitmap resource into a drawable resource by passing it, with the Resources
 * given at construction, to BitmapDrawableUtils.toDrawableResource; the options are not consulted.
 */
package app.quiz;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
    return BitmapDrawableUtils.toDrawableResource(resources, toTranscode);
  }
}
