package app.quiz;

/**
 * The array map that holders such as CachedHashMap and DefaultHolder declare; its work is in {@link SimpleArrayMap}.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
