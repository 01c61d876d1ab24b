package app.quiz;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads byte buffers as streams.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** A stream over the bytes left in a buffer; reading moves the buffer's position. */
    public static final class BufferStream extends InputStream {
        private final ByteBuffer buffer;

        public BufferStream(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public int available() {
            return buffer.remaining();
        }

        @Override
        public int read() {
            return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
        }

        @Override
        public int read(byte[] b, int off, int len) {
            if (!buffer.hasRemaining()) {
                return -1;
            }
            int count = Math.min(len, buffer.remaining());
            buffer.get(b, off, count);
            return count;
        }
    }
}
