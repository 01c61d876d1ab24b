package app.quiz;

/**
 * A provider that the default-provider lookup hands out.
 */
public interface NameResolverProvider {
}
