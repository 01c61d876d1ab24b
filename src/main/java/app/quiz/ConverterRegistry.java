/*
 * Keeps a list of converter entries and answers which target types a data class can reach. Each
 * entry pairs a source type and a target type with a transcoder.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {
    public final List<ConverterEntry<?, ?>> converters = new ArrayList();

    public static final class ConverterEntry<Z, R> {
        public final ResourceTranscoder<Z, R> converter;
        public final Class<R> targetType;
        public final Class<Z> sourceType;

        public ConverterEntry(Class<Z> sourceType, Class<R> targetType, ResourceTranscoder<Z, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }

        /**
         * Matches when the given class is the entry's source type or a subtype, and the entry's
         * target is the requested type or a subtype.
         */
        public boolean accepts(Class<?> sourceType, Class<?> resourceType) {
            return this.sourceType.isAssignableFrom(sourceType) && resourceType.isAssignableFrom(this.targetType);
        }
    }

    public synchronized <Z, R> List<Class<R>> findTargets(Class<Z> dataClass, Class<R> resourceType) {
        List<Class<R>> result = new ArrayList<>();
        // A directly assignable class yields a single entry and converters are skipped. Otherwise
        // each accepting converter adds resourceType again, so two matches give two identical
        // entries and none gives an empty list.
        if (resourceType.isAssignableFrom(dataClass)) {
            result.add(resourceType);
        } else {
            for (ConverterEntry<?, ?> converter : this.converters) {
                if (converter.accepts(dataClass, resourceType)) {
                    result.add(resourceType);
                }
            }
        }
        return result;
    }
}
