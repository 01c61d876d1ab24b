/*
 * A LocalUriFetcher whose open asks the content resolver for a read-only file descriptor of the
 * Uri, and whose data class is ParcelFileDescriptor.
 */
package app.quiz;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/**
 * Fetches a read-only {@link ParcelFileDescriptor} for a local {@link Uri}.
 */
public class FileDescriptorLocalUriFetcher extends LocalUriFetcher<ParcelFileDescriptor> {
  public FileDescriptorLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  protected ParcelFileDescriptor open(ContentResolver contentResolver, Uri uri)
      throws FileNotFoundException {
    // Mode "r" opens the file read-only; a Uri with no file behind it makes the resolver throw
    // FileNotFoundException, which passes to the caller.
    return contentResolver.openFileDescriptor(uri, "r");
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
