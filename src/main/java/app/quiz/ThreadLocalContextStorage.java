package app.quiz;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link ThreadLocal}-based context storage.
 *
 */
public final class ThreadLocalContextStorage extends Context2.ContextStorage {
    public static final Logger logger = Logger.getLogger(ThreadLocalContextStorage.class.getName());


    public static final ThreadLocal<Context2> contextHolder = new ThreadLocal<>();

    @Override
    public Context2 current() {
        Context2 ctx = contextHolder.get();
        // With no attached context, ROOT is returned, never null.
        return ctx == null ? Context2.ROOT : ctx;
    }


    @Override
    public Context2 attach(Context2 toAttach) {
        // Returns the previous context, which the caller passes back to detach as toRestore.
        Context2 current = current();
        contextHolder.set(toAttach);
        return current;
    }

    @Override
    public void detach(Context2 current, Context2 toRestore) {
        // A mismatch is only logged with a stack trace; restoration still proceeds.
        if (current() != current) {
            logger.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // ROOT is stored as null, and current() maps null back to ROOT.
        if (toRestore != Context2.ROOT) {
            contextHolder.set(toRestore);
        } else {
            contextHolder.set(null);
        }
    }
}
