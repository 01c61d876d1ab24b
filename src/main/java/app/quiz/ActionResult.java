package app.quiz;

/**
 * The registry of components that an {@link ActionHandler} adds to.
 */
public class ActionResult {
}
