/*
 * Checks pieces of the image-load library that work on their own: the array map that caches its
 * hash, and three model loaders built from their factories. Each loader test asks handles which
 * models it accepts, then builds load data and runs its fetcher against the Collect callback,
 * which records data and failures in the order they arrive. The URI test writes a real temporary
 * file and reads it back through the content resolver, and the HTTP test registers a recording
 * GlideUrl loader so that it can see what the URI loader passes on.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The image-load library pieces: the model loaders' rules and the array map with a cached hash.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelLoaderPiecesTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Collects what a fetcher hands over. */
    private static final class Collect<T> implements DataCallback<T> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onDataReady(T data) {
            got.add(data);
        }

        @Override
        public void onLoadFailed(Exception e) {
            got.add(e);
        }
    }

    @Test
    public void cachedHashMapKeepsItsHashUntilTheNextChange() {
        CachedHashMap<String, Integer> map = new CachedHashMap<>();
        map.put("a", 1);
        int first = map.hashCode();
        // The hash is the sum over entries of key hash XOR value hash; "a" hashes to 97 and
        // Integer 1 to 1, so 97 ^ 1 = 96.
        assertEquals("a".hashCode() ^ 1, first);
        // The backing array holds the key of entry i at 2i and its value at 2i + 1, so this
        // changes the value without going through a map method.
        map.mArray[1] = 7; // written around the map: the cached hash stays
        assertEquals(first, map.hashCode());
        map.setValueAt(0, 2);
        // setValueAt drops the cached hash, so it is recomputed: 97 ^ 2 = 99.
        assertEquals("a".hashCode() ^ 2, map.hashCode());
        map.put("b", 3);
        // "b" hashes to 98 and 98 ^ 3 = 97, so the sum is 99 + 97 = 196.
        assertEquals(("a".hashCode() ^ 2) + ("b".hashCode() ^ 3), map.hashCode());
        assertEquals(Integer.valueOf(2), map.removeAt(0));
        // Removing entry 0 drops the cached hash too, leaving 97.
        assertEquals("b".hashCode() ^ 3, map.hashCode());
        map.clear();
        // An empty map hashes to 0.
        assertEquals(0, map.hashCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void identityLoaderHandlesAnyModelAndHandsItBackKeyedByItself() {
        IdentityModelLoader<String> loader = (IdentityModelLoader<String>)
                IdentityModelLoader.Factory.instance.build(new LoaderRegistry(null));
        // The identity loader accepts any model.
        assertTrue(loader.handles("any"));
        LoadData<String> data = loader.buildLoadData("a.png", 10, 10, new Options());
        // The source key wraps the model itself, so keys are equal exactly when the models are.
        assertEquals(new ObjectKey("a.png"), data.sourceKey);
        assertNotEquals(new ObjectKey("b.png"), data.sourceKey);
        Collect<String> callback = new Collect<>();
        data.fetcher.loadData(Priority.NORMAL, callback);
        // The fetcher calls back before loadData returns, handing back the same model object.
        assertEquals(1, callback.got.size());
        assertSame("a.png", callback.got.get(0));
    }

    @Test
    public void uriLoaderTakesOnlyLocalSchemesAndOpensThemThroughTheResolver() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ModelLoader<Uri, InputStream> loader =
                new UriLoader.InputStreamFactory(resolver).build(new LoaderRegistry(null));
        assertTrue(loader.handles(Uri.parse("content://media/1")));
        assertTrue(loader.handles(Uri.parse("android.resource://pkg/1")));
        // Network schemes and addresses with no scheme are left to other loaders.
        assertFalse(loader.handles(Uri.parse("http://example.com/a.png")));
        assertFalse(loader.handles(Uri.parse("a.png")));

        File file = folder.newFile("a.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {4, 2});
        }
        Uri uri = Uri.fromFile(file);
        assertTrue(loader.handles(uri));
        // Width and height are not used to open the stream, so 0 is accepted.
        LoadData<InputStream> data = loader.buildLoadData(uri, 0, 0, new Options());
        assertEquals(new ObjectKey(uri), data.sourceKey);
        Collect<InputStream> callback = new Collect<>();
        data.fetcher.loadData(Priority.NORMAL, callback);
        InputStream in = (InputStream) callback.got.get(0);
        // The stream reads the file's bytes in order, the first being 4.
        assertEquals(4, in.read());
        // cleanup closes the stream that loadData opened.
        data.fetcher.cleanup();

        Collect<InputStream> missing = new Collect<>();
        loader.buildLoadData(Uri.fromFile(new File(folder.getRoot(), "none")), 0, 0, new Options())
                .fetcher.loadData(Priority.NORMAL, missing);
        // A file that does not exist ends in onLoadFailed with the resolver's
        // FileNotFoundException rather than an exception thrown from loadData.
        assertTrue(missing.got.get(0) instanceof FileNotFoundException);
    }

    @Test
    public void uriModelLoaderTakesHttpAndHttpsAndPassesTheAddressOn() {
        List<String> asked = new ArrayList<>();
        LoaderRegistry registry = new LoaderRegistry(null);
        // The registered loader records each model and size it is asked for and returns no load
        // data.
        registry.append(GlideUrl.class, InputStream.class, r -> new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                asked.add(url + " " + width + "x" + height);
                return null;
            }

            @Override
            public boolean handles(GlideUrl url) {
                return true;
            }
        });
        ModelLoader<Uri, InputStream> loader = new UriModelLoader.UriLoaderFactory().build(registry);
        assertTrue(loader.handles(Uri.parse("http://example.com/a.png")));
        assertTrue(loader.handles(Uri.parse("https://example.com/a.png")));
        // Only http and https are taken; other schemes, file included, are not handled.
        assertFalse(loader.handles(Uri.parse("ftp://example.com/a.png")));
        assertFalse(loader.handles(Uri.parse("file:///a.png")));
        // The URI loader wraps the address, query included, and returns whatever the registered
        // GlideUrl loader builds, here null.
        assertNull(loader.buildLoadData(Uri.parse("https://example.com/a.png?x=1"), 3, 4, new Options()));
        assertEquals("https://example.com/a.png?x=1 3x4", asked.get(0));
    }
}
