/*
 * Keeps each thread's current call context, with null in the thread-local standing for ROOT.
 * attach returns the previous context, which the caller later passes to detach as toRestore
 * together with the context it attached.
 */
package app.quiz;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link ThreadLocal}-based context storage.
 *
 */
public final class ThreadLocalContextStorage extends CallContext.ContextStorage {
    public static final Logger logger = Logger.getLogger(ThreadLocalContextStorage.class.getName());


    public static final ThreadLocal<CallContext> contextHolder = new ThreadLocal<>();

    @Override
    public CallContext current() {
        CallContext ctx = contextHolder.get();
        return ctx == null ? CallContext.ROOT : ctx;
    }


    @Override
    public CallContext attach(CallContext toAttach) {
        CallContext current = current();
        contextHolder.set(toAttach);
        return current;
    }

    @Override
    public void detach(CallContext current, CallContext toRestore) {
        // A mismatch is only logged with a stack trace; the restore below still happens.
        if (current() != current) {
            logger.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // ROOT is stored as null, so a thread back at root keeps no context object in its
        // thread-local.
        if (toRestore != CallContext.ROOT) {
            contextHolder.set(toRestore);
        } else {
            contextHolder.set(null);
        }
    }
}
