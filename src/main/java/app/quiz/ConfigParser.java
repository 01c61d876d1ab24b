package app.quiz;

import java.util.List;
import java.util.Map;

/**
 * Reads typed values out of a parsed JSON service config (objects are maps, arrays are lists).
 */
public final class ConfigParser {
    /**
     * The list under key, or null when the key is absent.
     */
    public static List<?> getList(Map<String, ?> obj, String key) {
        return get(obj, key, List.class);
    }

    /**
     * The object under key, or null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, ?> getObject(Map<String, ?> obj, String key) {
        return get(obj, key, Map.class);
    }

    /**
     * The string under key, or null when the key is absent.
     */
    public static String getString(Map<String, ?> obj, String key) {
        return get(obj, key, String.class);
    }

    /**
     * Checks that every element of the list is an object.
     */
    public static void validateList(List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof Map)) {
                throw new ClassCastException(
                        String.format("value %s for idx %d in %s is not object", list.get(i), i, list));
            }
        }
    }

    private static <T> T get(Map<String, ?> obj, String key, Class<T> type) {
        if (!obj.containsKey(key)) {
            return null;
        }
        Object value = obj.get(key);
        if (!type.isInstance(value)) {
            throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not %s",
                    value, key, obj, type.getSimpleName()));
        }
        return type.cast(value);
    }
}
