package app.quiz;

/**
 * The default name-resolver provider; each new one is kept as the instance.
 */
public final class GrpcNameResolverProvider implements NameResolverProvider {
    public static GrpcNameResolverProvider instance;

    public GrpcNameResolverProvider() {
        instance = this;
    }
}
