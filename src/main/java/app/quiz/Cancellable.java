package app.quiz;

/**
 * Something running that can be cancelled.
 */
public interface Cancellable {
    void cancel();
}
