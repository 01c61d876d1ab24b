package app.quiz;

import java.util.List;

/**
 * One way through a {@link RequestHandler}: its steps from data to resource, then its mapper to the result.
 */
public class RequestRoute {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<?> steps;
    public final ResponseMapper mapper;
    public final ObjectPool<List<Throwable>> throwableListPool;

    public RequestRoute(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> steps, ResponseMapper mapper, ObjectPool<List<Throwable>> throwableListPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.mapper = mapper;
        this.throwableListPool = throwableListPool;
    }
}
