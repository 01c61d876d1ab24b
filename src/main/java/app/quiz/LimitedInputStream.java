/*
 * Wraps a stream so that, once mark is called, read, skip and available never go past the mark's
 * read limit, with markLimit counting down the bytes left. clampToLimit shrinks a request to what
 * remains, or gives -1 when nothing is left, and consumeLimit then subtracts what was actually
 * read or skipped. reset restores the unbounded state.
 */
package app.quiz;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    // Bytes left before the mark limit is reached; Integer.MIN_VALUE when no mark is set.
    public int markLimit;

    public LimitedInputStream(InputStream in) {
        super(in);
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public int available() throws IOException {
        return this.markLimit == Integer.MIN_VALUE ? super.available() : Math.min(this.markLimit, super.available());
    }

    public final long clampToLimit(long n) {
        // When zero bytes are left, the result is -1, which the read methods return as end of
        // stream.
        if (this.markLimit == 0) {
            n = -1L;
        } else if (this.markLimit != Integer.MIN_VALUE && n > this.markLimit) {
            n = this.markLimit;
        }

        return n;
    }

    public final void consumeLimit(long n) {
        // A -1 from the wrapped stream means end of stream, so nothing is subtracted; for example,
        // a limit of 10 after reading 4 bytes leaves 6.
        if (this.markLimit != Integer.MIN_VALUE && n != -1L) {
            this.markLimit = (int)(this.markLimit - n);
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (this.clampToLimit(1L) == -1L) {
            return -1;
        } else {
            int n = super.read();
            this.consumeLimit(1L);
            return n;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int)this.clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        } else {
            byteCount = super.read(buffer, byteOffset, byteCount);
            this.consumeLimit(byteCount);
            return byteCount;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.markLimit = Integer.MIN_VALUE;
    }


    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = this.clampToLimit(byteCount);
        long n;
        if (byteCount == -1L) {
            // At the limit, skip reports 0 bytes instead of -1, because skip returns a count.
            n = 0L;
        } else {
            n = super.skip(byteCount);
            this.consumeLimit(n);
        }

        return n;
    }
}
