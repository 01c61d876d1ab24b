/*
 * Declares an empty generic interface that implementing types can use as a marker.
 */
package app.quiz;

public interface Resultable<R> { }
