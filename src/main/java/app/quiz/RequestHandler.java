package app.quiz;

import java.util.List;

/**
 * Handles a request whose data, resource and result are of the given classes, through its routes.
 */
public class RequestHandler<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<RequestRoute> routes;
    public final ObjectPool<List<Throwable>> throwableListPool;

    public RequestHandler(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<RequestRoute> routes, ObjectPool<List<Throwable>> throwableListPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.routes = routes;
        this.throwableListPool = throwableListPool;
    }
}
