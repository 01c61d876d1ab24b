/*
 * Pairs a loader registry, built from a pool of throwable lists, with a map from model classes to
 * their model loader lists. Both are created once in the constructor and exposed through final
 * fields.
 */
package app.quiz;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
  public final EntryMap entryMap;
  public final LoaderRegistry loaderRegistry;

  public ModelLoaderRegistry(ObjectPool<List<Throwable>> throwableListPool) {
    loaderRegistry = new LoaderRegistry(throwableListPool);
    entryMap = new EntryMap();
  }

  public static class EntryMap {
    /**
     * A HashMap keeps one entry per model class, so putting a second entry for the same class
     * replaces the first.
     */
    public final Map<Class<?>, ModelEntry<?>> entries = new HashMap<>();

    public static class ModelEntry<Model> {
      public final List<ModelLoader<Model, ?>> loaders;

      /**
       * Keeps the given list reference as its loaders.
       */
      public ModelEntry(List<ModelLoader<Model, ?>> list) {
        loaders = list;
      }
    }
  }
}
