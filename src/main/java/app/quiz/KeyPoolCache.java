/*
 * LRU cache, sized by the long passed in, whose keys combine an object with a width and height,
 * plus a pool that recycles those key objects. Callers get a key from PoolKey.obtain, which takes
 * one from the static POOL or allocates a new one. When the cache evicts an entry, its key goes
 * back into POOL. POOL is a single queue shared by every KeyPoolCache instance and is guarded by
 * synchronizing on itself.
 */
package app.quiz;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class KeyPoolCache<A, B> {
    public final LruCache<PoolKey<A>, B> cache;

    public KeyPoolCache(long size) {
        cache = new LruCache<PoolKey<A>, B>(size) {
            @Override
            public void onItemEvicted(PoolKey<A> key, B value) {
                Objects.requireNonNull(key);
                Queue<PoolKey<?>> pool = PoolKey.POOL;
                // Return the evicted key to the pool for reuse
                synchronized (pool) {
                    pool.offer(key);
                }
            }
        };
    }

    public static final class PoolKey<A> {
        public static final Queue<PoolKey<?>> POOL = new ArrayDeque<>(0);

        public int height;
        public int width;
        public A key;

        /**
         * A recycled key has all three fields overwritten, so it never keeps its previous
         * contents.
         */
        public static <A> PoolKey<A> obtain(A key, int width, int height) {
            PoolKey<A> pooledKey;
            synchronized (POOL) {
                pooledKey = (PoolKey<A>) POOL.poll();
            }
            if (pooledKey == null) {
                pooledKey = new PoolKey<>();
            }

            pooledKey.key = key;
            pooledKey.width = width;
            pooledKey.height = height;
            return pooledKey;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof PoolKey) {
                PoolKey other = (PoolKey) o;
                result = (height == other.height) && (width == other.width) && key.equals(other.key);
            }
            return result;
        }

        @Override
        public int hashCode() {
            // hashCode uses the same three fields as equals, so equal keys hash alike; height 2
            // and width 3 give (2*31+3)*31 = 2015, plus key.hashCode().
            int result = height;
            result = 31 * result + width;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
}
