/*
 * Double-checked locking: a volatile read serves values already set, and only the first callers
 * contend on the lock.
 */
package app.quiz;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value whose initializer runs once, under a lock (the lazy itself when none is given).
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T> {
    /**
     * A private sentinel that no initializer can return, so a null result still counts as
     * initialized.
     */
    private static final Object UNINITIALIZED = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNINITIALIZED;
    private final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        // With a null lock, callers synchronize on the lazy itself.
        this.lock = lock == null ? this : lock;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        // Lock-free fast path, correct because value is volatile.
        Object v1 = value;
        if (v1 != UNINITIALIZED) {
            return (T) v1;
        }
        synchronized (lock) {
            // Re-read under the lock: another thread may have finished initializing while this one
            // waited.
            Object v2 = value;
            if (v2 != UNINITIALIZED) {
                return (T) v2;
            }
            // If invoke throws, value stays UNINITIALIZED and the next call runs the initializer
            // again.
            T typedValue = initializer.invoke();
            value = typedValue;
            // Dropped after use, so whatever the initializer captured can be released.
            initializer = null;
            return typedValue;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }
}
