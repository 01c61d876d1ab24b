package app.quiz;

/**
 * The settings of the image loader that an {@link Initializer} may change before it is built.
 */
public class Attributes {
}
