package app.quiz;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value without a lock: racing threads may each run the initializer, but the first value
 * stored is the one every reader gets.
 */
public final class SafePublicationLazyImpl<T> implements Lazy<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Function0<? extends T> initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(UNINITIALIZED);

    public SafePublicationLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        if (value.get() == UNINITIALIZED) {
            Function0<? extends T> initializerValue = initializer;
            if (initializerValue != null && value.compareAndSet(UNINITIALIZED, initializerValue.invoke())) {
                initializer = null;
            }
        }
        return (T) value.get();
    }

    @Override
    public boolean isInitialized() {
        return value.get() != UNINITIALIZED;
    }
}
