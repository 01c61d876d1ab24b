package app.quiz;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Decodes {@link ImageDecoder} sources (API 28) into bitmap resources of the requested size.
 */
public class ImageDecoderResourceDecoder<T> {
    @SuppressWarnings("unchecked")
    public Resource<T> decode(ImageDecoder.Source source, int width, int height, Options options)
            throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            // A size of 0 or less keeps the image's own size.
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return (Resource<T>) BitmapResource.obtain(bitmap, new RecyclingBitmapPool());
    }
}
