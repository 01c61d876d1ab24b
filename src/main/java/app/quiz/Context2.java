package app.quiz;

/**
 * A call context; ROOT is the one in effect when none is attached, and it is never cancelled.
 */
public class Context2 {
    public static final Context2 ROOT = new Context2();

    /**
     * A plain context has no cancellable ancestor, so it is never cancelled.
     */
    public boolean isCancelled() {
        return false;
    }

    /**
     * The reason for cancellation, or null while the context is not cancelled.
     */
    public Throwable getCancellationCause() {
        return null;
    }

    /**
     * Keeps the current context, for example per thread.
     */
    public abstract static class ContextStorage {
        /**
         * The context now in effect.
         */
        public abstract Context2 current();

        /**
         * Makes toAttach current and returns the context it replaces.
         */
        public abstract Context2 attach(Context2 toAttach);

        /**
         * Ends current, which must be the context in effect, and restores toRestore.
         */
        public abstract void detach(Context2 current, Context2 toRestore);
    }
}
