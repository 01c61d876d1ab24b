/*
 * Tests image-loading pieces one by one, each built directly: a stream limited by its mark, a
 * size-bounded cache that evicts the least recently used item and recycles what it drops, pooled
 * cache keys that are reused after eviction, the converter registry's target lookup, loading a
 * module class by name, and the EXIF orientation parser. jpegWithOrientation assembles a minimal
 * JPEG by hand. SizedResource gives the cache items of a fixed size that record whether they were
 * recycled.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

/** The image-loading library pieces: streams, caches, registries, module loading, EXIF. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingPiecesTest {

    @Test
    public void limitedInputStreamStopsAtTheMarkLimitUntilReset() throws Exception {
        LimitedInputStream in = new LimitedInputStream(
                new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}));
        // With a mark limit of 3, two bytes are read, and skip moves only the one byte left inside
        // the limit. After that, read returns -1 and skip returns 0, as at end of stream.
        in.mark(3);
        byte[] buffer = new byte[10];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(5));

        // After reset the limit no longer holds: all ten bytes are read, and the last one is 10.
        in.reset();
        assertEquals(10, in.read(buffer, 0, 10));
        assertEquals(10, buffer[9]);
    }

    @Test
    public void sizedItemCacheEvictsLeastRecentlyUsedBySizeAndRecyclesIt() {
        // A capacity of 10 fits two items of size 4. Reading a makes it the most recent, so
        // putting c evicts b, leaving 4 + 4 = 8.
        SizedItemCache cache = new SizedItemCache(10);
        cache.listener = new ResourceEngine();
        SizedResource a = new SizedResource(4);
        SizedResource b = new SizedResource(4);
        SizedResource c = new SizedResource(4);
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        cache.get(new ObjectKey("a"));
        cache.put(new ObjectKey("c"), c);

        assertNull(cache.get(new ObjectKey("b")));
        assertTrue(b.recycled);
        assertFalse(a.recycled || c.recycled);
        assertEquals(8, cache.currentSize);

        // An item as large as the whole capacity is not stored: put returns null, the item is
        // recycled and the size stays 8.
        SizedResource tooLarge = new SizedResource(10);
        assertNull(cache.put(new ObjectKey("d"), tooLarge));
        assertTrue(tooLarge.recycled);
        assertEquals(8, cache.currentSize);
    }

    @Test
    public void poolKeysCompareByAllPartsAndEvictedOnesAreReused() {
        // POOL is static, so it is emptied first to make the reuse check see only this test's
        // keys.
        KeyPoolCache.PoolKey.POOL.clear();
        KeyPoolCache<String, String> cache = new KeyPoolCache<>(1);
        // Keys with the same model, width and height are equal and have equal hash codes. Swapping
        // width and height gives a different key.
        KeyPoolCache.PoolKey<String> first = KeyPoolCache.PoolKey.obtain("model", 10, 20);
        assertEquals(first, KeyPoolCache.PoolKey.obtain("model", 10, 20));
        assertEquals(first.hashCode(), KeyPoolCache.PoolKey.obtain("model", 10, 20).hashCode());
        assertNotEquals(first, KeyPoolCache.PoolKey.obtain("model", 20, 10));

        // The cache holds one entry, so the second put evicts the first key. The next obtain then
        // returns that same object with its fields overwritten.
        cache.cache.put(first, "one");
        cache.cache.put(KeyPoolCache.PoolKey.obtain("other", 1, 1), "two");
        KeyPoolCache.PoolKey<String> reused = KeyPoolCache.PoolKey.obtain("third", 3, 4);
        assertSame(first, reused);
        assertEquals("third", reused.key);
        assertEquals(3, reused.width);
        assertEquals(4, reused.height);
    }

    @Test
    public void converterRegistryFindsOneTargetPerMatchingConverter() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.converters.add(new ConverterRegistry.ConverterEntry<>(Number.class, String.class,
                (resource, options) -> null));
        registry.converters.add(new ConverterRegistry.ConverterEntry<>(Integer.class, String.class,
                (resource, options) -> null));

        // When the source already is the target type, the target itself is the only result, as
        // Long to Number shows. Otherwise each entry whose source accepts the class and whose
        // output fits the target adds the target once: Integer matches both entries, Long only the
        // Number one, and Object neither.
        assertEquals(Collections.singletonList(Number.class), registry.findTargets(Long.class, Number.class));
        assertEquals(Arrays.asList(CharSequence.class, CharSequence.class),
                registry.findTargets(Integer.class, CharSequence.class));
        assertEquals(Collections.singletonList(CharSequence.class),
                registry.findTargets(Long.class, CharSequence.class));
        assertTrue(registry.findTargets(Object.class, CharSequence.class).isEmpty());
    }

    @Test
    public void glideModuleLoaderRejectsMissingAndWrongClasses() {
        // A class name that does not exist gives an IllegalArgumentException caused by
        // ClassNotFoundException. Object is not a GlideModule, and Runtime cannot be instantiated
        // here, and each gives a RuntimeException with its own message.
        try {
            GlideModuleLoader.instantiate("app.quiz.NoSuchModule");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
        try {
            GlideModuleLoader.instantiate("java.lang.Object");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Expected instanceof GlideModule"));
        }
        try {
            GlideModuleLoader.instantiate("java.lang.Runtime");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to instantiate GlideModule implementation"));
        }
    }

    @Test
    public void exifParserReadsOrientationAndGivesMinusOneWhenUndefined() throws Exception {
        ExifImageHeaderParser parser = new ExifImageHeaderParser();
        // Orientation 6 is read back as 6, and a stored 0 comes back as -1.
        assertEquals(6, parser.getOrientation(jpegWithOrientation(6), null));
        assertEquals(-1, parser.getOrientation(jpegWithOrientation(0), null));
    }

    /** A JPEG holding only an EXIF segment whose first IFD has the orientation tag. */
    private static InputStream jpegWithOrientation(int orientation) {
        // The SHORT value fills the first two bytes of the four-byte value field in big-endian
        // order, so the orientation goes in the second byte.
        byte[] tiff = {
                'M', 'M', 0, 42, 0, 0, 0, 8,         // big-endian TIFF header, IFD0 at 8
                0, 1,                                // one entry
                0x01, 0x12, 0, 3, 0, 0, 0, 1,        // Orientation, SHORT, count 1
                0, (byte) orientation, 0, 0,         // value
                0, 0, 0, 0};                         // no next IFD
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream begins with the JPEG start-of-image marker, followed by the APP1 marker that
        // holds the Exif data.
        out.write(0xFF);
        out.write(0xD8);
        out.write(0xFF);
        out.write(0xE1);
        // The length counts its own two bytes, the six bytes of "Exif" plus two zeros, and the 26
        // TIFF bytes: 2 + 6 + 26 = 34. It is written high byte first.
        int length = 2 + 6 + tiff.length;
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write('E');
        out.write('x');
        out.write('i');
        out.write('f');
        out.write(0);
        out.write(0);
        out.write(tiff, 0, tiff.length);
        // The end-of-image marker closes the stream.
        out.write(0xFF);
        out.write(0xD9);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** A resource of a given size that records whether it was recycled. */
    private static final class SizedResource implements Resource<Object> {
        final int size;
        boolean recycled;

        SizedResource(int size) {
            this.size = size;
        }

        @Override
        public Class<Object> getResourceClass() {
            return Object.class;
        }

        @Override
        public Object get() {
            return this;
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }
}
