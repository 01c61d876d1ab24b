package app.quiz;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of {@link ModelLoaderFactory}s by model and data class; builds the loader for a pair.
 */
public class LoaderRegistry {
  public final ObjectPool<List<Throwable>> throwableListPool;
  private final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

  public LoaderRegistry(ObjectPool<List<Throwable>> throwableListPool) {
    this.throwableListPool = throwableListPool;
  }

  /** Registers the factory for the model and data class, in place of any earlier one. */
  public <Model, Data> void append(
      Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
    factories.put(Arrays.<Class<?>>asList(modelClass, dataClass), factory);
  }

  /** Builds a loader from the factory registered for exactly this model and data class. */
  public <Model, Data> ModelLoader<Model, Data> getLoader(
      Class<Model> modelClass, Class<Data> dataClass) {
    @SuppressWarnings("unchecked")
    ModelLoaderFactory<Model, Data> factory = (ModelLoaderFactory<Model, Data>)
        factories.get(Arrays.<Class<?>>asList(modelClass, dataClass));
    if (factory == null) {
      throw new IllegalArgumentException(
          "No model loader registered for " + modelClass + " to " + dataClass);
    }
    return factory.build(this);
  }
}
