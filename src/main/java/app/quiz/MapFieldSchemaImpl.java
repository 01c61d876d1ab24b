/*
 * Implements MapFieldSchema over MapFieldLite values, which arrive typed as Object and are cast on
 * entry. Merging copies the left map if it is immutable and then puts every right-hand entry into
 * it, so right-hand values win on duplicate keys. Size computation adds one tag plus one
 * length-delimited entry per map entry. toImmutable changes the same object's flag in place rather
 * than building a new map.
 */
package app.quiz;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MapFieldSchemaImpl implements MapFieldSchema {
    @Override
    public Object mergeFrom(Object mapField, Object otherField) {
        MapFieldLite lhs = (MapFieldLite) mapField;
        MapFieldLite rhs = (MapFieldLite) otherField;
        // An empty right-hand map returns the left map as it came, even when that map is
        // immutable.
        if (!rhs.isEmpty()) {
            if (!lhs.isMutable) {
                // The immutable original is left untouched, so callers must keep the returned
                // object rather than the one they passed in.
                lhs = lhs.mutableCopy();
            }
            lhs.checkMutable();
            if (!rhs.isEmpty()) {
                lhs.putAll(rhs);
            }
        }
        return lhs;
    }

    @Override
    public Object newEmptyMap(Object unused) {
        return MapFieldLite.EMPTY_MAP_FIELD.mutableCopy();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getSerializedSize(int fieldNumber, Object mapField, Object metadata) {
        MapFieldLite map = (MapFieldLite) mapField;
        MapEntryLite defaultEntry = (MapEntryLite) metadata;
        // An empty map writes nothing, not even a tag.
        if (map.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Objects.requireNonNull(defaultEntry);
            int tagSize = WireSizes.tagSize(fieldNumber);
            // Every entry repeats the field tag. For example, two entries with a one-byte tag add
            // two bytes for tags plus each entry's length-prefixed size.
            size += WireSizes.lengthDelimitedSize(
                    MapEntryLite.computeSerializedSize(defaultEntry.metadata, entry.getKey(), entry.getValue())) + tagSize;
        }
        return size;
    }

    @Override
    public boolean isImmutable(Object mapField) {
        return !((MapFieldLite<?, ?>) mapField).isMutable;
    }

    /**
     * Marks the passed map immutable and returns that same instance.
     */
    @Override
    public Object toImmutable(Object mapField) {
        ((MapFieldLite<?, ?>) mapField).isMutable = false;
        return mapField;
    }

    @Override
    public MapEntryLite.MapEntryType<?, ?> forMapMetadata(Object metadata) {
        return ((MapEntryLite<?, ?>) metadata).metadata;
    }

    @Override
    public Map<?, ?> forMapData(Object mapField) {
        return (MapFieldLite<?, ?>) mapField;
    }

    @Override
    public Map<?, ?> forMutableMapData(Object mapField) {
        return (MapFieldLite<?, ?>) mapField;
    }

}
