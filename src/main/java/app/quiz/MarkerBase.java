/*
 * Declares an empty public class with no fields or methods.
 */
package app.quiz;

public class MarkerBase {
}
