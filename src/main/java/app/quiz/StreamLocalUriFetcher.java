/*
 * Plugs ContentResolver stream opening into LocalUriFetcher, which decides when open is called for
 * the stored uri.
 */
package app.quiz;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Fetches an {@link InputStream} for a local {@link Uri}.
 */
public class StreamLocalUriFetcher extends LocalUriFetcher<InputStream> {
  public StreamLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  protected InputStream open(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException {
    // The resolver throws FileNotFoundException when the uri cannot be opened, and that exception
    // passes to the caller unchanged.
    return contentResolver.openInputStream(uri);
  }

  @Override
  public Class<InputStream> getDataClass() {
    // Reports InputStream as the fetched type, matching what open returns.
    return InputStream.class;
  }
}
