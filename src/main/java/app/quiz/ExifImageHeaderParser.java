package app.quiz;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An implementation of {@link ImageHeaderParser} that only reads the orientation from
 * {@link InputStream}s using {@link android.media.ExifInterface}. Image types are never detected.
 */
public final class ExifImageHeaderParser implements ImageHeaderParser {
  @Override
  public ImageType getType(ByteBuffer byteBuffer) {
    // Always UNKNOWN; this parser supplies only orientation.
    return ImageType.UNKNOWN;
  }

  @Override
  public ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    // The stream is read by ExifInterface; byteArrayPool is not used.
    ExifInterface exifInterface = new ExifInterface(is);
    int orientation =
        exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL);
    // UNDEFINED becomes -1, meaning unknown orientation; ExifInterface reads a missing tag as
    // UNDEFINED, so that gives -1 too.
    return orientation == ExifInterface.ORIENTATION_UNDEFINED ? -1 : orientation;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
    // Like getType, only streams are read.
    return -1;
  }
}
