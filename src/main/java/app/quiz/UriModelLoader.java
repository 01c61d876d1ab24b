/*
 * Lets web URIs be loaded as input streams. Each Uri is turned into a GlideUrl and handed to the
 * GlideUrl loader that the factory took from the registry. handles admits only the http and https
 * schemes.
 */
package app.quiz;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
  /**
   * The set of schemes that can be loaded using {@link UriModelLoader}.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, InputStream> streamLoader;

  public UriModelLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
    this.streamLoader = streamLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
    // The whole Uri string, query included, becomes the URL, and width, height and options pass
    // through unchanged.
    return streamLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // Matching is exact, so a null scheme or an upper-case "HTTP" is not handled.
    return SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for producing {@link UriModelLoader UriModelLoaders} from {@link Uri Uris} to
   * {@link InputStream InputStreams}.
   */
  public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
      return new UriModelLoader(registry.getLoader(GlideUrl.class, InputStream.class));
    }
  }
}
