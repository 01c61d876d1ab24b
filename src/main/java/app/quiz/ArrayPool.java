package app.quiz;

/**
 * Hands out primitive arrays of one element type; {@link #get} gives a fresh array each time.
 *
 * @param <T> The array type, e.g. int[].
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
