package app.quiz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes image streams into bitmaps no larger than the requested size.
 */
public final class Downsampler {
    /** Callbacks that are told nothing. */
    public static final ValueConsumer<Bitmap> DEFAULT_CALLBACKS = bitmap -> { };

    public final BitmapPool bitmapPool;

    public Downsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Decodes the stream; a bitmap larger than width by height is scaled down to fit, and the
     * full-size one goes back to the pool. Gives null when the data is no image. The callbacks get
     * the bitmap that is returned.
     */
    public Resource<Bitmap> decode(InputStream is, int width, int height, Options options,
            ValueConsumer<Bitmap> callbacks) throws IOException {
        Bitmap decoded = BitmapFactory.decodeStream(is);
        if (decoded == null) {
            return null;
        }
        Bitmap result = decoded;
        if (width > 0 && height > 0 && (decoded.getWidth() > width || decoded.getHeight() > height)) {
            result = Transformations.fitCenter(bitmapPool, decoded, width, height);
            if (result != decoded) {
                bitmapPool.put(decoded);
            }
        }
        callbacks.accept(result);
        return BitmapResource.obtain(result, bitmapPool);
    }
}
