package app.quiz;

import com.bumptech.glide.load.Key;

/**
 * The cache key of one load together with the fetcher that gets its data.
 *
 * @param <Data> The type of data the fetcher gets.
 */
public class LoadData<Data> {
  public final Key sourceKey;
  public final DataFetcher<Data> fetcher;

  public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
    this.sourceKey = sourceKey;
    this.fetcher = fetcher;
  }
}
