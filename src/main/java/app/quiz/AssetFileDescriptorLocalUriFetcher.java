/*
 * Supplies LocalUriFetcher with the step that opens a local Uri as a read-only AssetFileDescriptor
 * through the ContentResolver, and reports that type as its data class.
 */
package app.quiz;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * Fetches a read-only {@link AssetFileDescriptor} for a local {@link Uri}.
 */
public class AssetFileDescriptorLocalUriFetcher extends LocalUriFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  protected AssetFileDescriptor open(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException {
    // Throws FileNotFoundException when the provider has no file for the Uri; the returned
    // descriptor holds an open file until it is closed.
    return contentResolver.openAssetFileDescriptor(uri, "r");
  }

  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
