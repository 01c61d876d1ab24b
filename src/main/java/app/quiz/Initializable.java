package app.quiz;

/**
 * A resource that can do the work of drawing it ahead of the first draw.
 */
public interface Initializable {
    void prepareToDraw();
}
