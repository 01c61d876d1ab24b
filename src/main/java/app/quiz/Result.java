package app.quiz;

/**
 * Makes the transitions that show a loaded resource of type R; declares no methods.
 */
public interface Result<R> {
}
