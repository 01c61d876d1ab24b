package app.quiz;

/**
 * Turns a model of type {@code Model} into a {@link LoadData} that fetches data of type {@code Data}.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data the model is loaded into.
 */
public interface ModelLoader<Model, Data> {
  LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

  /** Returns true if this loader can load the given model. */
  boolean handles(Model model);
}
