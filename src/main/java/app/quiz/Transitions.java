package app.quiz;

import java.util.concurrent.Executor;

/**
 * Executors on which loaded resources are handed to their targets.
 */
public final class Transitions {
    /** Runs each task at once on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Transitions() {
    }
}
