/*
 * Maps Uris with file, android.resource or content schemes to load data keyed by the Uri, and
 * hands fetching to a pluggable factory. Each of the three nested factories acts both as a
 * ModelLoaderFactory and as the DataFetcherFactory that the loader it builds calls back into. Each
 * one produces a ParcelFileDescriptor, InputStream or AssetFileDescriptor fetcher over its
 * ContentResolver. The registry argument to build is not used by any factory.
 */
package app.quiz;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} that maps local {@link Uri}s to loadable data types.
 *
 * @param <Data> The type of data that can be loaded from this Uri.
 */
public class UriLoader< Data> implements ModelLoader<Uri,  Data> {

  /**
   * Supplies a fetcher for each Uri that buildLoadData is asked for.
   */
  public final DataFetcherFactory< Data> dataFetcherFactory;

  public UriLoader(DataFetcherFactory< Data> dataFetcherFactory) {
    this.dataFetcherFactory = dataFetcherFactory;
  }

  @Override
  public boolean handles(Uri uri) {
    // Only the exact scheme string is matched. An http Uri, or one with no scheme so that
    // getScheme returns null, is not handled.
    return LOCAL_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public LoadData< Data> buildLoadData(
      Uri uri, int width, int height, Options options) {
    // Width, height and options do not affect the result. The ObjectKey wraps only the Uri, so the
    // same Uri requested at two sizes yields equal keys.
    return new LoadData<>(new ObjectKey(uri), dataFetcherFactory.buildFetcher(uri));
  }

  /**
   * Factory responsible for creating
   * DataFetchers for the given Uri.
   *
   * @param <Data> The type of data that will be fetched.
   */
  public interface DataFetcherFactory< Data> {
    /**
     * Called once for each buildLoadData call, so every load gets its own fetcher for that Uri.
     */
    DataFetcher< Data> buildFetcher(Uri uri);
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from {@link Uri}s.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          DataFetcherFactory<ParcelFileDescriptor> {
    /**
     * Shared by every fetcher this factory creates.
     */
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    /**
     * The returned loader calls back into this same factory for its fetchers.
     */
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(LoaderRegistry registry) {
      return new UriLoader<>(this);
    }

  }

  /**
   * Loads {@link InputStream}s from {@link Uri}s.
   */
  public static class InputStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }

    /**
     * The loader built here produces stream fetchers through buildFetcher above.
     */
    @Override
    public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
      return new UriLoader<>(this);
    }

  }

  /**
   * Loads {@link AssetFileDescriptor}s from {@link Uri}s.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }

    /**
     * As with the other factories, the loader is bound to this factory and its resolver.
     */
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        LoaderRegistry registry) {
      return new UriLoader<>(this);
    }
  }

  /**
   * Built once when the class loads and wrapped as unmodifiable, so handles always checks the same
   * three schemes.
   */
  public static final Set<String> LOCAL_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(
      Arrays.asList(
          ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
          ContentResolver.SCHEME_CONTENT
      )));

}
