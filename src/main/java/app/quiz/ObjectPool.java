package app.quiz;

import androidx.core.util.Pools;

/**
 * A pool of reusable objects of type {@code T}.
 */
public interface ObjectPool<T> extends Pools.Pool<T> {
}
