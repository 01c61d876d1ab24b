package app.quiz;

import com.bumptech.glide.Priority;

/**
 * Gets the data of one load and hands it to a {@link DataCallback}.
 *
 * @param <T> The type of data fetched.
 */
public interface DataFetcher<T> {
  void loadData(Priority priority, DataCallback<? super T> callback);

  /** Releases what the last {@link #loadData} opened. */
  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
