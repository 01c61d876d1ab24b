package app.quiz;

/**
 * Builds a {@link ModelLoader} for one model and data type, taking other loaders from the registry.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data.
 */
public interface ModelLoaderFactory<Model, Data> {
  ModelLoader<Model, Data> build(LoaderRegistry registry);
}
