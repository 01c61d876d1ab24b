package app.quiz;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
  public final EntryMap entryMap;
  public final LoaderRegistry multiFactory;

  public ModelLoaderRegistry(ObjectPool<List<Throwable>> list) {
    multiFactory = new LoaderRegistry(list);
    entryMap = new EntryMap();
  }

  public static class EntryMap {
    /**
     * Keyed by model class, one entry per class.
     */
    public final Map<Class<?>, ModelEntry<?>> entries = new HashMap<>();

    public static class ModelEntry<Model> {
      public final List<ModelLoader<Model, ?>> factories;

      public ModelEntry(List<ModelLoader<Model, ?>> list) {
        // Keeps the caller's list itself, so later changes to it show through here.
        factories = list;
      }
    }
  }
}
