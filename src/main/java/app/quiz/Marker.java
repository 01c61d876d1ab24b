package app.quiz;

/**
 * Marker interface with no members; only a type that implements it carries meaning.
 */
public interface Marker {
}
