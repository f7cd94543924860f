package com.bykv.vk.openvk.api.proto;

import java.util.Set;

/**
 * Stands in for the CSJ ad SDK's ValueSet: values keyed by int, read by type. The project's
 * value.bundle.ValueSetBuilder implements it.
 */
public interface ValueSet {
    int intValue(int type);

    int intValue(int type, int defValue);

    long longValue(int type);

    long longValue(int type, long defValue);

    String stringValue(int type);

    String stringValue(int type, String defValue);

    boolean containsKey(int type);

    boolean isEmpty();

    boolean booleanValue(int type);

    boolean booleanValue(int type, boolean defaultValue);

    double doubleValue(int type);

    float floatValue(int type);

    float floatValue(int type, float defaultValue);

    <T> T objectValue(int type, Class<T> clz);

    <T> T[] arrayValue(int type, Class<T> componentType);

    Set<Integer> keys();

    int size();

    /**
     * A value resolved each time it is read.
     */
    interface ValueGetter<T> {
        T get();
    }
}
