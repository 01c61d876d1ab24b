/*
 * Wraps another InputStream and forwards each call to the field stream. The read and skip methods
 * catch IOException and store it in ioException instead of throwing, returning -1 or 0. Callers
 * set stream before use and check ioException after reading, because -1 also means end of stream.
 * release clears both fields and adds the instance to the shared static pool.
 */
package app.quiz;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> pool;

    static {
        // The queue is unbounded; an initial capacity of 0 only means it grows as instances are
        // offered.
        pool = new ArrayDeque<>(0);
    }

    /**
     * Stays set after a later successful read; only release clears it.
     */
    public IOException ioException;
    public InputStream stream;

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() {
        int read = -1;
        try {
            read = stream.read();
        } catch (IOException e) {
            ioException = e;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer) {
        int read = -1;
        try {
            read = stream.read(buffer);
        } catch (IOException e) {
            ioException = e;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int read = -1;
        try {
            read = stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            ioException = e;
        }
        return read;
    }

    /**
     * After release, every forwarding method throws NullPointerException until stream is assigned
     * again.
     */
    public void release() {
        ioException = null;
        stream = null;
        // Only the offer is guarded by the pool's lock; the fields are cleared before it is taken.
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) {
        long skip = 0;
        try {
            skip = stream.skip(byteCount);
        } catch (IOException e) {
            ioException = e;
        }
        return skip;
    }

}
