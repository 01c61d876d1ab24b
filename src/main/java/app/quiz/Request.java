/*
 * Lifecycle contract for a request that can be started, cleared, recycled and queried for its
 * state.
 */
package app.quiz;

public interface Request {
    void begin();

    void clear();

    boolean isComplete();

    boolean isFailed();

    boolean isRunning();

    void recycle();
}
