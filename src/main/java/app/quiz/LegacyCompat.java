/*
 * A deprecated interface that combines ActionHandler and Initializer and declares no members of
 * its own.
 */
package app.quiz;

@Deprecated
public interface LegacyCompat extends ActionHandler, Initializer {
}
