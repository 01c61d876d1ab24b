/*
 * Adds reported byte counts to one running total. The atomic add keeps concurrent calls from
 * losing updates.
 */
package app.quiz;

import java.util.concurrent.atomic.AtomicLong;

public final class ProgressCounter implements LongCounter {
    public final AtomicLong total = new AtomicLong();

    @Override
    public void add(long bytesRead) {
        this.total.getAndAdd(bytesRead);
    }
}
