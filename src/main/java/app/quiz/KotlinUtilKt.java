/*
 * Static helpers of two kinds. Some are ports of Kotlin standard-library extensions whose first
 * parameter plays the receiver: string slicing, array search, lazy values, random ranges and
 * boxing of primitive classes. The rest read a parsed service-config map into load-balancing
 * configs and status-code sets, map a cancelled CallContext to a Status, and discover providers.
 * The methods keep no state of their own. The parsers return unmodifiable collections, or null
 * when the field is absent, and throw on malformed entries rather than skipping them.
 */
package app.quiz;

import com.google.common.base.Preconditions;
import com.google.common.base.Verify;
import com.google.common.base.VerifyException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public final class KotlinUtilKt {
    /**
     * Each entry must be a map with exactly one key, the policy name, whose value is read as a
     * nested object; [{"round_robin": {}}] gives one config named round_robin. A null list gives
     * null and an empty list an empty one.
     */
    public static List<LoadBalancingConfig> parseLoadBalancingConfigs(List<Map<String, ?>> lbConfigs) {
        if (lbConfigs == null) {
            return null;
        }

        List<LoadBalancingConfig> loadBalancingConfigs = new ArrayList<>();
        for (Map<String, ?> lbConfig : lbConfigs) {
            if (lbConfig.size() != 1) {
                throw new RuntimeException(
                        "There are " + lbConfig.size()
                                + " fields in a LoadBalancingConfig object. Exactly one"
                                + " is expected. Config=" + lbConfig);
            }
            // With exactly one entry, the first key the iterator returns is the only key, so map
            // ordering does not matter.
            String key = lbConfig.entrySet().iterator().next().getKey();
            Map<String, ?> rawValue = ConfigParser.getObject(lbConfig, key);
            loadBalancingConfigs.add(new LoadBalancingConfig(key, rawValue));
        }

        return Collections.unmodifiableList(loadBalancingConfigs);
    }

    /**
     * Returns a fixed-size list backed by the array: set() writes through to the array, while add
     * and remove throw UnsupportedOperationException.
     */
    @NotNull
    public static final <T> List<T> asList(@NotNull T[] $this$asList) {
        Intrinsics.checkNotNullParameter($this$asList, "$this$asList");
        List list = Arrays.asList($this$asList);
        Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        return list;
    }

    /**
     * If there is no pending cause, a failure from close() propagates. Otherwise it is attached to
     * the cause as suppressed, so the original error is the one the caller sees. A null resource is
     * left alone.
     */
    public static final void closeSuppressed(@Nullable Closeable this$, @Nullable Throwable cause) {
        if (this$ == null) {
            return;
        }
        try {
            if (cause == null) {
                this$.close();
            } else {
                try {
                    this$.close();
                } catch (Throwable closeException) {
                    Intrinsics.checkNotNullParameter(cause, "$this$addSuppressed");
                    Intrinsics.checkNotNullParameter(closeException, "exception");
                    // Throwable.addSuppressed rejects a throwable suppressing itself, so the case
                    // where close() threw the pending cause itself is skipped.
                    if (cause != closeException) {
                        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, closeException);
                    }
                }

            }
        } catch (Throwable thrown) {
            // Reached when close() fails with no pending cause; the failure, checked or not, is
            // rethrown without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Scans for the first element equal to the one given, comparing null by identity and other
     * values through Intrinsics.areEqual, and reports whether a match was found. An empty array
     * gives false.
     */
    public static final <T> boolean contains(@NotNull T[] $this$contains, T element) {
        Intrinsics.checkNotNullParameter($this$contains, "$this$contains");
        Intrinsics.checkNotNullParameter($this$contains, "$this$indexOf");
        int index = -1;
        if (element == null) {
            for (int i = 0; i < $this$contains.length; i++) {
                if ($this$contains[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < $this$contains.length; i++) {
                if (Intrinsics.areEqual(element, $this$contains[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Returns a new GrpcNameResolverProvider only while that class's static instance field is
     * null; once the field is set, a ProgressCounter is returned.
     */
    public static NameResolverProvider createDefaultProvider() {
        if (GrpcNameResolverProvider.instance == null) {
            return new GrpcNameResolverProvider();
        }
        return new ProgressCounter();
    }

    /**
     * Reads fieldName as a list of codes, given either as JSON numbers (parsed as Double) or as
     * enum names. They are collected into an EnumSet, so duplicates collapse and the order follows
     * the enum. A missing field gives null; one fractional, unknown or wrongly typed entry fails
     * the whole call with VerifyException.
     */
    public static Set<Status.Code> parseStatusCodes(Map<String, ?> serviceConfig, String fieldName) {
        List<?> codes = ConfigParser.getList(serviceConfig, fieldName);
        if (codes == null) {
            return null;
        }
        EnumSet<Status.Code> codeSet = EnumSet.noneOf(Status.Code.class);
        for (Object code : codes) {
            Status.Code statusCode;
            if (code instanceof Double) {
                double statusCodeValue = (Double) code;
                // 4.0 passes because (int) 4.0 == 4.0, while 4.5 fails because the cast truncates
                // it to 4.
                Verify.verify(statusCodeValue == (int) statusCodeValue,
                        "Status code %s is not integral", code);
                statusCode = Status.fromCodeValue((int) statusCodeValue).code;
                // Comparing the returned code's value with the input rejects any number that
                // fromCodeValue does not map to a code with that same value.
                Verify.verify(statusCode.value == statusCodeValue,
                        "Status code %s is not valid", code);
            } else if (code instanceof String) {
                try {
                    // valueOf is case-sensitive, so a name must match an enum constant exactly.
                    statusCode = Status.Code.valueOf((String) code);
                } catch (IllegalArgumentException e) {
                    throw new VerifyException("Status code " + code + " is not valid", e);
                }
            } else {
                throw new VerifyException("Can not convert status code " + code
                        + " to Status.Code, because its type is " + code.getClass());
            }
            codeSet.add(statusCode);
        }
        return Collections.unmodifiableSet(codeSet);
    }

    /**
     * An explicit loadBalancingConfig list takes precedence. Only when it is absent or empty does
     * the loadBalancingPolicy string apply, turned into a one-entry map from the lowercased name
     * to an empty config, so "ROUND_ROBIN" becomes {"round_robin": {}}. With neither field, the
     * result is empty.
     */
    public static List<Map<String, ?>> getLoadBalancingConfigs(Map<String, ?> serviceConfig) {
        List<Map<String, ?>> lbConfigs = new ArrayList<>();
        if (serviceConfig.containsKey("loadBalancingConfig")) {
            List<?> list = ConfigParser.getList(serviceConfig, "loadBalancingConfig");
            if (list == null) {
                list = null;
            } else {
                // The list passes through ConfigParser.validateList before the unchecked cast
                // below treats it as a list of maps.
                ConfigParser.validateList(list);
            }
            lbConfigs.addAll((List<Map<String, ?>>) list);
        }
        if (lbConfigs.isEmpty()) {
            String policy = ConfigParser.getString(serviceConfig, "loadBalancingPolicy");
            if (policy != null) {
                Map<String, ?> fakeConfig = Collections.singletonMap(
                        policy.toLowerCase(Locale.ROOT),
                        (Object) Collections.emptyMap());
                lbConfigs.add(fakeConfig);
            }
        }
        return Collections.unmodifiableList(lbConfigs);
    }

    /**
     * Builds candidate providers, keeps those the filter reports as available, and sorts them by
     * the filter's priority, highest first. On Android, each listed class is instantiated through
     * its public no-arg constructor; elsewhere, ServiceLoader finds implementations and
     * availableClasses goes unused.
     */
    public static <T> List<T> loadProviders(Class<T> spiClass,
                                            Iterable<Class<?>> availableClasses, ClassLoader classLoader,
                                            ProviderFilter<T> filter) {
        boolean isAndroid = false;
        try {
            // Android is detected by looking up android.app.Application without initializing it;
            // any failure leaves isAndroid false.
            Class.forName("android.app.Application", /* initialize= */ false, classLoader);
            isAndroid = true;
        } catch (Exception e) {
        }

        Iterable<T> candidates;
        if (isAndroid) {
            List<T> list = new ArrayList<>();
            for (Class<?> klass : availableClasses) {
                try {
                    // asSubclass throws for a class that does not implement spiClass, and that
                    // error, like any constructor failure, is rethrown as
                    // ServiceConfigurationError naming the class.
                    list.add(klass.asSubclass(spiClass).getConstructor().newInstance());
                } catch (Throwable t) {
                    throw new ServiceConfigurationError(
                            String.format("Provider %s could not be instantiated %s", klass.getName(), t), t);
                }
            }
            candidates = list;
        } else {
            ServiceLoader<T> loader = ServiceLoader.load(spiClass, classLoader);
            // If the given class loader finds nothing, the search is retried with ServiceLoader's
            // default, the thread context class loader.
            if (!loader.iterator().hasNext()) {
                loader = ServiceLoader.load(spiClass);
            }
            candidates = loader;
        }

        List<T> list = new ArrayList<>();
        for (T current : candidates) {
            if (!filter.isAvailable(current)) {
                continue;
            }
            list.add(current);
        }

        // reverseOrder flips the whole comparator, so priority 10 comes before 5, and on equal
        // priority class names sort descending, b.Impl before a.Impl.
        Collections.sort(list, Collections.reverseOrder(new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                int ret = filter.getPriority(o1) - filter.getPriority(o2);
                if (ret != 0) {
                    return ret;
                }
                return o1.getClass().getName().compareTo(o2.getClass().getName());
            }
        }));

        return Collections.unmodifiableList(list);
    }

    /**
     * The two-bound nextInt has an exclusive upper bound, so the range 1..6 calls nextInt(1, 7).
     * If last is Integer.MAX_VALUE, last + 1 would overflow, so the bounds shift down by one and 1
     * is added back. A range covering every int uses the unbounded nextInt().
     */
    public static final int nextInt(@NotNull Random $this$nextInt, @NotNull IntRange range) {
        Intrinsics.checkNotNullParameter($this$nextInt, "$this$nextInt");
        Intrinsics.checkNotNullParameter(range, "range");
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        } else if (range.getLast() < Integer.MAX_VALUE) {
            return $this$nextInt.nextInt(range.getFirst(), range.getLast() + 1);
        } else if (range.getFirst() > Integer.MIN_VALUE) {
            return $this$nextInt.nextInt(range.getFirst() - 1, range.getLast()) + 1;
        } else {
            return $this$nextInt.nextInt();
        }
    }

    /**
     * Both range ends are inclusive: slice("abcde", 1..3) calls substring(1, 4) and gives "bcd".
     * An empty range returns "" without checking any bounds.
     */
    @NotNull
    public static final String slice(@NotNull String $this$slice, @NotNull IntRange indices) {
        Intrinsics.checkNotNullParameter($this$slice, "$this$slice");
        Intrinsics.checkNotNullParameter(indices, "indices");
        if (indices.isEmpty()) {
            return "";
        }
        Intrinsics.checkNotNullParameter($this$slice, "$this$substring");
        Intrinsics.checkNotNullParameter(indices, "range");
        String result = $this$slice.substring(indices.getFirst(), indices.getLast() + 1);
        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return result;
    }

    /**
     * Returns null while the context is not cancelled. A cancelled context with no cause gives
     * CANCELLED, and a TimeoutException cause gives DEADLINE_EXCEEDED with its message. For any
     * other cause, an UNKNOWN status wrapping that same throwable becomes CANCELLED; otherwise the
     * status fromThrowable found is kept, with the cause attached.
     */
    public static Status statusFromContext(CallContext context) {
        Preconditions.checkNotNull(context, "context must not be null");

        if (!context.isCancelled()) {
            return null;
        }
        Throwable cause = context.getCancellationCause();
        if (cause == null) {
            return Status.CANCELLED.withDescription("io.grpc.Context was cancelled without error");
        }
        if (cause instanceof TimeoutException) {
            return Status.DEADLINE_EXCEEDED
                    .withDescription(cause.getMessage()).withCause(cause);
        } else {
            Status status = Status.fromThrowable(cause);
            if (Status.Code.UNKNOWN.equals(status.code) && status.cause == cause) {
                return Status.CANCELLED.withDescription("Context cancelled").withCause(cause);
            }
            return status.withCause(cause);
        }
    }

    /**
     * Clamps n to the length: take("abc", 5) is "abc" and take("abc", 0) is "". A negative n
     * throws IllegalArgumentException.
     */
    @NotNull
    public static final String take(@NotNull String $this$take, int n) {
        Intrinsics.checkNotNullParameter($this$take, "$this$take");
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        } else {
            int length = $this$take.length();
            String result = $this$take.substring(0, n > length ? length : n);
            Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return result;
        }
    }

    /**
     * The 64-bit seed is split into its low and high 32 bits, so seeds that differ only in their
     * upper half still give different generators.
     */
    @NotNull
    public static final Random seededRandom(long seed) {
        return new XorWowRandom((int) seed, (int) (seed >> 32));
    }

    /**
     * Collections are added through one bulk addAll, and other iterables one element at a time.
     * The result is true if the target changed, so adding only elements a Set already holds gives
     * false.
     */
    public static final <T> boolean addAll(@NotNull Collection<? super T> $this$addAll, @NotNull Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter($this$addAll, "$this$addAll");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            return $this$addAll.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            if ($this$addAll.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Iterables that are not collections have no size without iterating them, so defaultSize
     * stands in for them.
     */
    public static final <T> int collectionSizeOrDefault(@NotNull Iterable<? extends T> $this$collectionSizeOrDefault, int defaultSize) {
        Intrinsics.checkNotNullParameter($this$collectionSizeOrDefault, "$this$collectionSizeOrDefault");
        return $this$collectionSizeOrDefault instanceof Collection ? ((Collection) $this$collectionSizeOrDefault).size() : defaultSize;
    }

    /**
     * Removes the first n characters, clamped to the length: drop("abc", 1) is "bc" and
     * drop("abc", 5) is "". A negative n throws.
     */
    @NotNull
    public static final String drop(@NotNull String $this$drop, int n) {
        Intrinsics.checkNotNullParameter($this$drop, "$this$drop");
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        } else {
            int length = $this$drop.length();
            String result = $this$drop.substring(n > length ? length : n);
            Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.String).substring(startIndex)");
            return result;
        }
    }

    /**
     * Keeps length minus n characters through take, floored at zero: dropLast("abcde", 2) is "abc"
     * and dropLast("ab", 5) is "".
     */
    @NotNull
    public static final String dropLast(@NotNull String $this$dropLast, int n) {
        Intrinsics.checkNotNullParameter($this$dropLast, "$this$dropLast");
        String result;
        if (n >= 0) {
            int remaining = $this$dropLast.length() - n;
            result = take($this$dropLast, remaining >= 0 ? remaining : 0);
        } else {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }

        return result;
    }

    /**
     * With ignoreCase, both characters are uppercased and, if those still differ, lowercased and
     * compared again. The second step catches characters whose uppercase forms differ but whose
     * lowercase forms agree.
     */
    public static final boolean charsEqualIgnoreCase(char $this$equals, char other
            , boolean ignoreCase) {
        if ($this$equals == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char thisChar = Character.toUpperCase($this$equals);
            char otherChar = Character.toUpperCase(other);
            if (thisChar != otherChar) {
                thisChar = Character.toLowerCase(thisChar);
                otherChar = Character.toLowerCase(otherChar);
                if (thisChar != otherChar) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * An empty sequence throws NoSuchElementException rather than the index error charAt would
     * give.
     */
    public static final char first(@NotNull CharSequence $this$first) {
        Intrinsics.checkNotNullParameter($this$first, "$this$first");
        if ($this$first.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        } else {
            return $this$first.charAt(0);
        }
    }

    /**
     * Replaces a primitive class with its wrapper, such as int with Integer or void with Void;
     * reference classes pass through unchanged. A KClass that is not a ClassReference fails the
     * cast with ClassCastException.
     */
    @NotNull
    public static final <T> Class<T> javaObjectType(@NotNull KClass<T> $this$javaObjectType) {
        Intrinsics.checkNotNullParameter($this$javaObjectType, "$this$javaObjectType");
        Class javaClass = ((ClassReference) $this$javaObjectType).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final boolean isWhitespace(char $this$isWhitespace) {
        // Either test accepting the character is enough, so the no-break space U+00A0, which
        // isWhitespace rejects but isSpaceChar accepts, counts as whitespace here.
        return Character.isWhitespace($this$isWhitespace) || Character.isSpaceChar($this$isWhitespace);
    }

    /**
     * Reads the character at length minus one; an empty sequence throws NoSuchElementException.
     */
    public static final char last(@NotNull CharSequence $this$last) {
        Intrinsics.checkNotNullParameter($this$last, "$this$last");
        if ($this$last.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        } else {
            return $this$last.charAt(StringsKt.getLastIndex($this$last));
        }
    }

    /**
     * Dispatches on the ordinal of LazyThreadSafetyMode, so reordering its constants changes which
     * implementation each mode gets.
     */
    @NotNull
    public static final <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode.ordinal()) {
            case 0:
                // Ordinal 0 selects the synchronized implementation, the same one the
                // single-argument lazy below always uses.
                return new SynchronizedLazyImpl<T>(initializer, null);
            case 1:
                return new SafePublicationLazyImpl<T>(initializer);
            case 2:
                return new UnsafeLazyImpl<T>(initializer);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public static final <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl<T>(initializer, null);
    }

    /**
     * The returned list is immutable and holds exactly t, which may be null.
     */
    @NotNull
    public static final <T> List<T> singletonList(T t) {
        List list = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    /**
     * Computes a hash-map capacity that fits this many entries under a 0.75 load factor: 12 gives
     * (int)(12 / 0.75 + 1) = 17. Sizes below 3 just add one, so 2 gives 3. Negative input is
     * returned unchanged, and from 1073741824 upward the result is Integer.MAX_VALUE, which avoids
     * overflow.
     */
    public static final int expandCapacity(int $this$expandCapacity) {
        if ($this$expandCapacity < 0) {
            return $this$expandCapacity;
        } else if ($this$expandCapacity < 3) {
            return $this$expandCapacity + 1;
        } else {
            return $this$expandCapacity < 1073741824 ? (int) ((float) $this$expandCapacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }
    }

    /**
     * The result takes the divisor's sign: mod(-7, 3) is 2 and mod(7, -3) is -2, where % alone
     * gives -1 and 1. A zero divisor throws ArithmeticException.
     */
    public static final int mod(int $this$mod, int other) {
        int rem = $this$mod % other;
        // (rem ^ other) < 0 holds exactly when rem and other have opposite signs; adding other
        // then gives rem the divisor's sign: -7 % 3 is -1, and -1 + 3 gives 2.
        return rem != 0 && (rem ^ other) < 0 ? rem + other : rem;
    }

    /**
     * Returns the only element; an empty array throws NoSuchElementException, and two or more
     * elements throw IllegalArgumentException.
     */
    public static final char single(@NotNull char[] $this$single) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        switch($this$single.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return $this$single[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. Callers write
        // throw sneakyThrow(...) so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
