package app.quiz;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a local {@link Uri} through a {@link ContentResolver} and closes what it opened on cleanup.
 *
 * @param <T> The type of data opened.
 */
public abstract class LocalUriFetcher<T extends Closeable> implements DataFetcher<T> {
  private final ContentResolver contentResolver;
  private final Uri uri;
  private T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  /** Opens the Uri; may return null when the provider gives nothing. */
  protected abstract T open(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

  @Override
  public final void loadData(Priority priority, DataCallback<? super T> callback) {
    try {
      data = open(contentResolver, uri);
      if (data == null) {
        throw new FileNotFoundException("Nothing to open for " + uri);
      }
    } catch (FileNotFoundException e) {
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    if (data != null) {
      try {
        data.close();
      } catch (IOException e) {
        // Already unusable; nothing else to release.
      }
      data = null;
    }
  }

  @Override
  public void cancel() {
    // Opening is a single blocking call, so there is nothing to stop.
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
