/*
 * Decodes bitmaps from in-memory ByteBuffers by wrapping each buffer as an ImageDecoder.Source and
 * passing it, with the requested size and options, to a BitmapImageDecoderResourceDecoder.
 */
package app.quiz;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapImageDecoderResourceDecoder implements ResourceDecoder {
    public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public Resource decode(Object obj, int width, int height, Options options) throws IOException {
        ByteBuffer source = (ByteBuffer) obj;
        ImageDecoder.Source newSource = ImageDecoder.createSource(source);
        return decoder.decode(newSource, width, height, options);
    }

    @Override
    public boolean handles(Object obj, Options options) {
        ByteBuffer buffer = (ByteBuffer) obj;
        // Every buffer is accepted; only the cast above rejects input that is not a ByteBuffer.
        return true;
    }
}
