package app.quiz;

/**
 * A running total that values are added to.
 */
public interface LongCounter extends NameResolverProvider {
    void add(long delta);
}
