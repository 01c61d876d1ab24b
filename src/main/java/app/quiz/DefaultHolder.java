/*
 * Holds a shared placeholder handler built from Object types and a single route with an empty
 * list. It also keeps a cache of handlers per request and an atomically swapped current request.
 */
package app.quiz;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultHolder {
    public static final RequestHandler<?, ?, ?> EMPTY = new RequestHandler<>(Object.class, Object.class, Object.class, Collections.singletonList(new RequestRoute(Object.class, Object.class, Object.class, Collections.emptyList(), new ResponseMapper(), null)), null);
    public final ArrayMap<ApiRequest, RequestHandler<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ApiRequest> currentRequest = new AtomicReference<>();
}
