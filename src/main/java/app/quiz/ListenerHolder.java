/*
 * Declares an interface whose only member is an empty nested Callback interface.
 */
package app.quiz;

public interface ListenerHolder {
  interface Callback {
  }
}
