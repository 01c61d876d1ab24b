package app.quiz;

import android.graphics.Bitmap;

/**
 * Decoder that wraps the frame bitmap of a {@link FrameSource} in a resource backed by the bitmap pool.
 */
public final class GifFrameResourceDecoder implements ResourceDecoder<FrameSource, Bitmap> {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(FrameSource source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(FrameSource source, int width, int height, Options options) {
        Bitmap bitmap = source.nextFrame();
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

}
