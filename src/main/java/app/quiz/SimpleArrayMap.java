package app.quiz;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept in one array, each key followed by its value, in insertion order.
 */
public class SimpleArrayMap<K, V> {
    /**
     * Key of entry i at 2 * i, its value at 2 * i + 1; slots from 2 * mSize on are null.
     */
    Object[] mArray = new Object[0];
    int mSize;

    /** Sets the value of an existing key, or adds the entry at the end; returns the old value. */
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        for (int i = 0; i < mSize; i++) {
            if (Objects.equals(mArray[i << 1], key)) {
                return setValueAt(i, value);
            }
        }
        if (mArray.length < (mSize + 1) << 1) {
            mArray = Arrays.copyOf(mArray, (mSize + 4) << 1);
        }
        mArray[mSize << 1] = key;
        mArray[(mSize << 1) + 1] = value;
        mSize++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.mSize; i++) {
            put((K) map.mArray[i << 1], (V) map.mArray[(i << 1) + 1]);
        }
    }

    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        V old = (V) mArray[(index << 1) + 1];
        mArray[(index << 1) + 1] = value;
        return old;
    }

    /** Removes entry index, moving the later entries down one; returns its value. */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) mArray[(index << 1) + 1];
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, (mSize - index - 1) << 1);
        mSize--;
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(mArray, null);
        mSize = 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < mSize; i++) {
            result += Objects.hashCode(mArray[i << 1]) ^ Objects.hashCode(mArray[(i << 1) + 1]);
        }
        return result;
    }
}
