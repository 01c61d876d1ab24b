package app.quiz;

import java.util.Map;

/**
 * Operations on the value of a map field of a message, typed as Object.
 */
public interface MapFieldSchema {
    Object mergeFrom(Object mapField, Object otherField);

    Object newEmptyMap(Object mapDefaultEntry);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    boolean isImmutable(Object mapField);

    Object toImmutable(Object mapField);

    MapEntryLite.MapEntryType<?, ?> forMapMetadata(Object mapDefaultEntry);

    Map<?, ?> forMapData(Object mapField);

    Map<?, ?> forMutableMapData(Object mapField);
}
