/*
 * Wraps ArrayMap so that hashCode() is computed once and reused until a mutating call (put,
 * putAll, removeAt, setValueAt or clear) resets the cache to 0, which forces recomputation on the
 * next call.
 */
package com.syronex.glide.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashCodeArrayMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code; 0 means it has to be recomputed after a change.
    public int hashCode;

    @Override
    public void clear() {
        this.hashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // If the contents really hash to 0, the value cannot be cached and is recomputed on every
        // call.
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }

        return hashCode;
    }

    @Override
    public V put(K key, V value) {
        // Every write drops the cache, even one that stores an equal value.
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        hashCode = 0;
        super.putAll(array);
    }

    @Override
    public V removeAt(int index) {
        hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        hashCode = 0;
        return super.setValueAt(index, value);
    }
}
