/*
 * Concrete builder whose generic parameter is this class itself. It adds no members of its own.
 */
package app.quiz;

public class SelfTypedBuilder extends Builder<SelfTypedBuilder> {
}
