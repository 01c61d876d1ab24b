package app.quiz;

/**
 * Implementations receive a plain Object and must check or cast it themselves.
 */
public interface Predicate {
    /**
     * Evaluates this predicate against the specified argument.
     *
     * @param arg The argument to check.
     */
    boolean test(Object arg);
}
