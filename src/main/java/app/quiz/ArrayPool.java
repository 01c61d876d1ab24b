package app.quiz;

/**
 * Hands out primitive arrays of one type T (e.g. int[]); {@link #get} gives a fresh one each time.
 */
public interface ArrayPool<T> {
    int getElementSize();

    int getLength(Object array);

    String getName();

    Object newArray(int length);

    /** A new byte array of the given length, made by this pool's {@link #newArray}. */
    default byte[] get(int size, Class<?> arrayClass) {
        return (byte[]) newArray(size);
    }
}
