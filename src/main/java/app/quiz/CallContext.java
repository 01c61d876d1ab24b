package app.quiz;

/**
 * A call context; ROOT is the one in effect when none is attached, and it is never cancelled.
 */
public class CallContext {
    public static final CallContext ROOT = new CallContext();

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
        public abstract CallContext current();

        /**
         * Makes toAttach current and returns the context it replaces.
         */
        public abstract CallContext attach(CallContext toAttach);

        /**
         * Ends current, which must be the context in effect, and restores toRestore.
         */
        public abstract void detach(CallContext current, CallContext toRestore);
    }
}
