/*
 * Holds shared singleton instances of itself and of EmptyImpl, and neither class declares any
 * members of its own.
 */
package app.quiz;

public class EmptyFactory<R> implements Resultable<R> {
    public static final EmptyFactory<?> EMPTY = new EmptyFactory<>();

    public static final Result<?> EMPTY_IMPL = new EmptyImpl<>();

    public static class EmptyImpl<R> implements Result<R> {
    }
}
