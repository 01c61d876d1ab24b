/*
 * Unit checks for runtime pieces the app relies on: the compressor registry, thread-local call
 * context storage, the protobuf lite map field schema, combined coroutine contexts,
 * collection-to-array helpers, channel interceptors and small utility functions. Each test builds
 * its objects directly and asserts on fields the classes expose to the package. The tests share
 * only the three key constants and the small helper classes at the end. The storage test changes a
 * shared logger and a thread-local, and puts both back in a finally block.
 */
package app.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.base.VerifyException;

import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class RuntimePiecesTest {

    @Test
    public void compressorRegistryAdvertisesGzipOnlyAndReRegisteringMovesTheNameLast() {
        // The default registry lists gzip before identity. Only advertised names make up
        // advertisedBytes, so identity, which is not advertised, leaves the bytes as just the gzip
        // name.
        CompressorRegistry registry = CompressorRegistry.DEFAULT;
        assertEquals(Arrays.asList("gzip", "identity"), new ArrayList<>(registry.entries.keySet()));
        assertEquals("gzip", new String(registry.advertisedBytes, StandardCharsets.US_ASCII));
        assertFalse(registry.entries.get("identity").advertised);

        Decompressor gzip = new Decompressors.Gzip();
        // Building from an existing registry with a name it already holds drops the old entry and
        // appends the new one, so gzip now comes after identity. With advertised false nothing is
        // advertised and the byte array is empty.
        CompressorRegistry replaced = new CompressorRegistry(gzip, false, registry);
        assertEquals(Arrays.asList("identity", "gzip"), new ArrayList<>(replaced.entries.keySet()));
        assertSame(gzip, replaced.entries.get("gzip").decompressor);
        assertEquals(0, replaced.advertisedBytes.length);
        // The lambda's single method returns "a,b"; a name containing a comma is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CompressorRegistry(() -> "a,b", true, registry));
    }

    @Test
    public void threadLocalStorageRestoresOnDetachAndLogsAWrongDetach() {
        ThreadLocalContextStorage storage = new ThreadLocalContextStorage();
        CallContext first = new CallContext();
        CallContext second = new CallContext();
        List<LogRecord> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // The handler captures records published on the storage's logger, and turning off parent
        // handlers keeps them out of the console. Both changes are undone in the finally block.
        ThreadLocalContextStorage.logger.addHandler(handler);
        ThreadLocalContextStorage.logger.setUseParentHandlers(false);
        try {
            // Nothing is attached yet, so current() falls back to ROOT. attach returns the context
            // it replaces, which the caller later hands to detach as the one to restore.
            assertSame(CallContext.ROOT, storage.current());
            assertSame(CallContext.ROOT, storage.attach(first));
            assertSame(first, storage.attach(second));
            // A matched detach restores first and logs nothing.
            storage.detach(second, first);
            assertSame(first, storage.current());
            assertTrue(logged.isEmpty());

            // first is current, so detaching second is wrong: logged, yet ROOT is still restored.
            storage.detach(second, CallContext.ROOT);
            assertEquals(1, logged.size());
            assertEquals(Level.SEVERE, logged.get(0).getLevel());
            // Restoring ROOT leaves the thread-local empty rather than holding ROOT, yet current()
            // still reports ROOT.
            assertNull(ThreadLocalContextStorage.contextHolder.get());
            assertSame(CallContext.ROOT, storage.current());
        } finally {
            ThreadLocalContextStorage.logger.removeHandler(handler);
            ThreadLocalContextStorage.logger.setUseParentHandlers(true);
            // Clears the thread-local so later tests on this thread start with no attached
            // context.
            ThreadLocalContextStorage.contextHolder.remove();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mapFieldMergeCopiesAnImmutableTargetAndSizesEachEntryWithItsTag() {
        MapFieldSchemaImpl schema = new MapFieldSchemaImpl();
        // newEmptyMap returns a fresh mutable map, not the shared empty instance, so puts on it
        // are allowed until toImmutable is called.
        MapFieldLite<String, Integer> lhs = (MapFieldLite<String, Integer>) schema.newEmptyMap(null);
        assertNotSame(MapFieldLite.EMPTY_MAP_FIELD, lhs);
        assertFalse(schema.isImmutable(lhs));
        lhs.put("a", 1);
        schema.toImmutable(lhs);
        assertTrue(schema.isImmutable(lhs));
        assertThrows(UnsupportedOperationException.class, lhs::checkMutable);

        // Merging an empty map hands back the target itself. A non-empty source merged into an
        // immutable target yields a new map holding both entries and leaves the target as it was.
        assertSame(lhs, schema.mergeFrom(lhs, new MapFieldLite<String, Integer>()));
        MapFieldLite<String, Integer> rhs = new MapFieldLite<>();
        rhs.put("bc", 300);
        Map<String, Integer> merged = (Map<String, Integer>) schema.mergeFrom(lhs, rhs);
        assertNotSame(lhs, merged);
        assertEquals(Collections.singletonMap("a", 1), lhs);
        assertEquals(2, merged.size());

        MapEntryLite<String, Integer> entry = new MapEntryLite<>(new MapEntryLite.MapEntryType<>());
        // An empty map contributes zero bytes. For the merged map, field 16 with the
        // length-delimited wire type has tag 16*8+2 = 130, which exceeds 127 and so needs two
        // varint bytes. The value 300 likewise needs two bytes while 1 fits in one, which gives
        // entry bodies of 5 and 7 bytes and a total of 8 + 10 = 18.
        assertEquals(0, schema.getSerializedSize(16, new MapFieldLite<String, Integer>(), entry));
        // Field 16 takes a two-byte tag per entry: "a"->1 is 2+1+5, "bc"->300 is 2+1+7.
        assertEquals(18, schema.getSerializedSize(16, merged, entry));
    }

    @Test
    public void combinedContextFindsNewestFirstRemovesByKeyFoldsInOrderAndIgnoresOrderInEquals() {
        Named a = new Named(KEY_A, "a");
        Named b = new Named(KEY_B, "b");
        Named c = new Named(KEY_C, "c");
        Named newerA = new Named(KEY_A, "a2");
        // The outer context puts c on the right, so c is the newest element.
        CombinedContext abc = new CombinedContext(new CombinedContext(a, b), c);

        // get walks from the newest element toward the oldest, so a later element with the same
        // key hides the earlier one. fold instead visits oldest first, giving a, b, c.
        assertSame(b, abc.get(KEY_B));
        assertSame(newerA, new CombinedContext(abc, newerA).get(KEY_A));
        assertEquals("a,b,c,", abc.fold("", (acc, element) -> acc + element + ","));

        // Removing the middle of three elements leaves a pair, and removing one of two returns the
        // other element itself. A key no element carries returns the same instance.
        assertEquals(new CombinedContext(a, c), abc.minusKey(KEY_B));
        assertSame(b, new CombinedContext(a, b).minusKey(KEY_A));
        assertSame(abc, abc.minusKey(new CoroutineContext.Key<Named>() { }));

        // Equality compares the elements present, not their nesting order. A different element
        // count, or a different element under key A, breaks it.
        assertEquals(abc, new CombinedContext(new CombinedContext(c, a), b));
        assertNotEquals(abc, new CombinedContext(a, b));
        assertNotEquals(abc, new CombinedContext(new CombinedContext(a, b), newerA));
    }

    @Test
    public void collectionToArrayFollowsTheIteratorAndGrowsATooSmallArrayOfTheSameType() {
        // toArray follows the iterator rather than size(): a claimed size of 1 still yields three
        // elements, and a claimed size of 5 yields one.
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKtKt.toArray(new SizedList(1, "a", "b", "c")));
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKtKt.toArray(new SizedList(5, "a")));

        // A target too short for three elements is replaced by a new array of the same component
        // type, String[] here.
        Object[] grown = CollectionToArrayKtKt.toArrayInto(Arrays.asList("a", "b", "c"), new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c"}, grown);

        String[] roomy = {"x", "x", "x", "x"};
        // A roomy target is filled in place and returned. The slot right after the last element is
        // set to null and later slots keep their old values, as Collection.toArray(T[]) does.
        assertSame(roomy, CollectionToArrayKtKt.toArrayInto(Arrays.asList("a", "b"), roomy));
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, roomy);
    }

    @Test
    public void interceptorsRunLastAddedFirstAndTheAuthorityPassesThrough() {
        List<String> seen = new ArrayList<>();
        // The channel only records that it was reached; returning null is enough since the test
        // never uses the call.
        RpcChannel channel = new RpcChannel() {
            @Override
            public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(RpcMethod<ReqT, RespT> method, RpcCallOptions callOptions) {
                seen.add("channel");
                return null;
            }

            @Override
            public String authority() {
                return "example.test:443";
            }
        };
        // Each interceptor wraps the channel built so far, so the last in the list, b, runs first,
        // then a, then the channel.
        RpcChannel wrapped = ChannelInterceptors.intercept(channel, Arrays.asList(new Recording("a", seen), new Recording("b", seen)));

        wrapped.newCall(new RpcMethod<String, String>(), new RpcCallOptions());
        assertEquals(Arrays.asList("b", "a", "channel"), seen);
        assertEquals("example.test:443", wrapped.authority());
        // An empty interceptor list returns the channel itself.
        assertSame(channel, ChannelInterceptors.intercept(channel, Collections.<ClientInterceptor>emptyList()));
    }

    @Test
    public void kotlinUtilParsesServiceConfigsStatusCodesAndRangeEnds() {
        Map<String, Object> twoPolicies = new LinkedHashMap<>();
        twoPolicies.put("pick_first", Collections.emptyMap());
        twoPolicies.put("round_robin", Collections.emptyMap());
        // Each load-balancing config must name exactly one policy. A map with two entries is
        // rejected with a message giving the count.
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> KotlinUtilKt.parseLoadBalancingConfigs(Collections.singletonList(twoPolicies)));
        assertTrue(error.getMessage().startsWith("There are 2 fields"));

        Map<String, Object> config = new LinkedHashMap<>();
        config.put("loadBalancingConfig", Collections.emptyList());
        config.put("loadBalancingPolicy", "ROUND_Robin");
        // An empty loadBalancingConfig list makes the lookup fall back to loadBalancingPolicy.
        // That name is lower-cased into a single-entry config with an empty body.
        assertEquals(Collections.singletonList(Collections.singletonMap("round_robin", Collections.emptyMap())),
                KotlinUtilKt.getLoadBalancingConfigs(config));

        // Codes may be numbers, read as doubles as parsed JSON gives them, or upper-case names;
        // 14.0 maps to UNAVAILABLE. A fractional number, a number with no matching code and a
        // lower-case name each fail verification.
        assertEquals(EnumSet.of(Status.Code.UNAVAILABLE, Status.Code.CANCELLED),
                KotlinUtilKt.parseStatusCodes(Collections.singletonMap("codes", Arrays.asList(14.0, "CANCELLED")), "codes"));
        for (Object bad : Arrays.asList(14.5, 99.0, "cancelled")) {
            assertThrows(VerifyException.class,
                    () -> KotlinUtilKt.parseStatusCodes(Collections.singletonMap("codes", Collections.singletonList(bad)), "codes"));
        }

        // A range holding only Integer.MAX_VALUE returns that value, so the top end is reached
        // without overflow. An empty range such as 2..1 throws.
        assertEquals(Integer.MAX_VALUE, KotlinUtilKt.nextInt(Random.Default, new IntRange(Integer.MAX_VALUE, Integer.MAX_VALUE)));
        assertThrows(IllegalArgumentException.class, () -> KotlinUtilKt.nextInt(Random.Default, new IntRange(2, 1)));

        // mod gives a result with the divisor's sign, as Math.floorMod does: -7 mod 3 is 2, 7 mod
        // -3 is -2, and -7 mod -3 is -1.
        assertEquals(Arrays.asList(2, -2, -1), Arrays.asList(KotlinUtilKt.mod(-7, 3), KotlinUtilKt.mod(7, -3), KotlinUtilKt.mod(-7, -3)));
        IllegalStateException cause = new IllegalStateException();
        // A null closeable leaves the cause without suppressed exceptions.
        KotlinUtilKt.closeSuppressed(null, cause);
        assertEquals(0, cause.getSuppressed().length);
        Releasable.ReleasableState state = new Releasable.ReleasableState();
        // A state can be released once; a second release throws IllegalStateException.
        state.release();
        assertTrue(state.released);
        assertThrows(IllegalStateException.class, state::release);
    }

    /**
     * Anonymous subclasses make three keys that differ by identity, so each element gets its own
     * slot in a context.
     */
    private static final CoroutineContext.Key<Named> KEY_A = new CoroutineContext.Key<Named>() { };
    private static final CoroutineContext.Key<Named> KEY_B = new CoroutineContext.Key<Named>() { };
    private static final CoroutineContext.Key<Named> KEY_C = new CoroutineContext.Key<Named>() { };

    /**
     * A minimal context element whose toString returns its name, which the fold assertion
     * concatenates.
     */
    private static final class Named extends AbstractCoroutineContextElement {
        private final String name;

        Named(CoroutineContext.Key<Named> key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A collection whose size() disagrees with what its iterator yields. */
    private static final class SizedList extends AbstractCollection<Object> {
        /**
         * Value reported by size(), independent of how many items the iterator yields.
         */
        private final int claimedSize;
        private final List<Object> items;

        SizedList(int claimedSize, Object... items) {
            this.claimedSize = claimedSize;
            this.items = Arrays.asList(items);
        }

        @Override
        public Iterator<Object> iterator() {
            return items.iterator();
        }

        @Override
        public int size() {
            return claimedSize;
        }
    }

    /**
     * Records its name in the shared list on each call, then forwards to the next channel, so the
     * list shows the order in which the chain runs.
     */
    private static final class Recording implements ClientInterceptor {
        private final String name;
        private final List<String> seen;

        Recording(String name, List<String> seen) {
            this.name = name;
            this.seen = seen;
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(RpcMethod<ReqT, RespT> method, RpcCallOptions callOptions, RpcChannel next) {
            seen.add(name);
            return next.newCall(method, callOptions);
        }
    }
}
