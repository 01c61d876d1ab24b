package app.quiz;

import java.nio.charset.StandardCharsets;

/**
 * Default entry of a map field, holding the entry type; sizes an entry written as a message with
 * the key as field 1 and the value as field 2.
 */
public final class MapEntryLite<K, V> {
    public final MapEntryType<K, V> metadata;

    public MapEntryLite(MapEntryType<K, V> metadata) {
        this.metadata = metadata;
    }

    /**
     * The entry type of a map field; keys and values are sized by their Java types.
     */
    public static final class MapEntryType<K, V> {
    }

    /**
     * Size of the entry's key and value fields, tags included. Integer and Long are varints
     * (a negative int takes ten bytes), Boolean one byte, Float four, Double eight, String (as
     * UTF-8) and byte[] length-delimited.
     */
    public static int computeSerializedSize(MapEntryType<?, ?> metadata, Object key, Object value) {
        return WireSizes.tagSize(1) + sizeNoTag(key) + WireSizes.tagSize(2) + sizeNoTag(value);
    }

    private static int sizeNoTag(Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return WireSizes.varintSize(((Number) value).longValue());
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Float) {
            return 4;
        } else if (value instanceof Double) {
            return 8;
        } else if (value instanceof String) {
            return WireSizes.lengthDelimitedSize(
                    ((String) value).getBytes(StandardCharsets.UTF_8).length);
        } else if (value instanceof byte[]) {
            return WireSizes.lengthDelimitedSize(((byte[]) value).length);
        }
        throw new IllegalArgumentException("No wire size for " + value);
    }
}
