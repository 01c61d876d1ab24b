package app.quiz;

/**
 * Receives the data a {@link DataFetcher} got, or the reason it could not.
 *
 * @param <T> The type of data fetched.
 */
public interface DataCallback<T> {
  void onDataReady(T data);

  void onLoadFailed(Exception e);
}
