package app.quiz;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Array and list helpers for the loaders.
 */
public final class ArrayUtils {
    /**
     * A fixed-size list view of the items.
     */
    @NotNull
    @SafeVarargs
    public static <T> List<T> asList(@NotNull T... items) {
        return Arrays.asList(items);
    }

    /**
     * The first item; an empty list throws NoSuchElementException.
     */
    public static <T> T first(@NotNull List<T> list) {
        return CollectionsKt.first(list);
    }
}
