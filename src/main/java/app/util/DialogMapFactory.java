package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * New, empty maps for the managers' caches and registries. Null keys and values are allowed.
 */
public class DialogMapFactory {

    public static <K, V> Map<K, V> createMap() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> create() {
        return createMap();
    }

    public static <K, V> Map<K, V> newMap() {
        return createMap();
    }

    public static <K, V> Map<K, V> getInstance() {
        return createMap();
    }
}
