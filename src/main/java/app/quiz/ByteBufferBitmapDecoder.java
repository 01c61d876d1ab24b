/*
 * Decodes a bitmap from a ByteBuffer. It wraps the buffer in a stream and passes that stream to
 * the downsampler, along with the requested width, height and options.
 */
package app.quiz;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) {
        // Accepts every buffer. The only check is that a downsampler was supplied; without one,
        // this throws NullPointerException.
        Objects.requireNonNull(this.downsampler);
        return true;
    }

    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options options)
            throws IOException {
        final BufferUtils.BufferStream stream = new BufferUtils.BufferStream(source);
        // Uses the downsampler's default callbacks. Any IOException from decoding goes to the
        // caller.
        return this.downsampler.decode(stream, width, height, options, Downsampler.DEFAULT_CALLBACKS);
    }
}
