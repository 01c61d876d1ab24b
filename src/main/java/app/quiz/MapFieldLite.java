package app.quiz;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The value of a map field: an insertion-ordered map with a flag that marks it read-only.
 */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    /**
     * The shared empty field; it is immutable, so callers take a mutable copy.
     */
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite();

    static {
        EMPTY_MAP_FIELD.isMutable = false;
    }

    public boolean isMutable = true;

    public MapFieldLite() {
    }

    private MapFieldLite(Map<K, V> mapData) {
        super(mapData);
    }

    /**
     * A mutable copy holding the same entries.
     */
    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(this);
    }

    /**
     * Throws UnsupportedOperationException once the field has been made immutable.
     */
    public void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
