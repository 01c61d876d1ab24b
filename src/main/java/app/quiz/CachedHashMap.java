package app.quiz;

/**
 * Array map that caches its hash code; every mutation resets the cache.
 */
public final class CachedHashMap<K, V> extends ArrayMap<K, V> {
    /**
     * 0 means "not computed", so a map whose real hash is 0 is recomputed on every call.
     */
    public int hashCache;

    @Override
    public V setValueAt(int i, V v) {
        this.hashCache = 0;
        // Keys and values are interleaved, so the value of entry i sits at index 2 * i + 1.
        int index = (i << 1) + 1;
        Object[] array = this.mArray;
        Object old = array[index];
        array[index] = v;
        // Returns the previous value. For example, entry 2 is written at index 5.
        return (V) old;
    }

    @Override
    public void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        int i = this.hashCache;
        if (i != 0) {
            return i;
        }
        // Computed lazily and kept until the next mutation, which resets it through one of these
        // overrides.
        int hashCode = super.hashCode();
        this.hashCache = hashCode;
        return hashCode;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.hashCache = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public V put(K k, V v) {
        this.hashCache = 0;
        return super.put(k, v);
    }
}
