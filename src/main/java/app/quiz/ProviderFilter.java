package app.quiz;

/**
 * Tells whether a loaded provider can be used here and how strongly it is preferred.
 */
public interface ProviderFilter<T> {
    boolean isAvailable(T provider);

    int getPriority(T provider);
}
