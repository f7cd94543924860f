/*
 * Builds ValueSet objects backed by a SparseArray that maps int keys to boxed values, with an
 * optional parent set for fallback lookups. The put methods store values under int keys and return
 * the builder for chaining; build wraps the same array and parent in a SparseValueSet. Each typed
 * getter looks in the local array first, asks the parent only when the key maps to null or is
 * missing, resolves any ValueGetter to its result, and returns the value only if its runtime type
 * matches the getter. NullBridge is a stand-by Bridge that answers every call with a zero, false
 * or null result and an empty value set.
 */
package value.bundle;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {
    /**
     * Shared empty set, built once with capacity 0 and no parent.
     */
    public static final ValueSet EMPTY_VALUES = ValueSetBuilder.withCapacity(0).build();
    /**
     * Single shared instance; NullBridge holds no state.
     */
    public static final Bridge NULL_BRIDGE = new NullBridge();
    public final SparseArray<Object> values;
    /**
     * Set only through fromParent; lookups that miss locally are passed on to it.
     */
    public ValueSet parent;

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    /**
     * Values put on the new builder shadow the parent's entries for the same key; all other keys
     * fall through to the parent.
     */
    public static final ValueSetBuilder fromParent(ValueSet parent) {
        return new ValueSetBuilder(new SparseArray<>(), parent);
    }

    public static final ValueSetBuilder empty() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * SparseArray.put replaces any earlier value for the same key, whatever its type, so the last
     * put for a key wins.
     */
    public ValueSetBuilder putInt(int type, int value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putLong(int type, long value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putObject(int type, Object value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putString(int type, String value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int type, boolean value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putDouble(int type, double value) {
        this.values.put(type, value);
        return this;
    }

    public ValueSetBuilder putFloat(int type, float value) {
        this.values.put(type, value);
        return this;
    }

    /**
     * The built set wraps this builder's own SparseArray rather than a copy, so puts made after
     * build are visible through it.
     */
    public ValueSet build() {
        return new SparseValueSet(this.values, this.parent);
    }

    public ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public ValueSetBuilder(SparseArray<Object> values, ValueSet parent) {
        this.values = values;
        this.parent = parent;
    }

    public static final class NullBridge implements Bridge {
        @Override // com.bykv.vk.openvk.api.proto.Bridge
        public <T> T call(int method, ValueSet args, Class<T> returnClass) {
            T t = null;
            if (returnClass == Boolean.class) {
                t = (T) Boolean.FALSE;
            } else if (returnClass == Integer.TYPE || returnClass == Integer.class) {
                t = (T) new Integer(0);
            } else if (returnClass == Long.TYPE || returnClass == Long.class) {
                t = (T) new Long(0L);
            } else if (returnClass == Double.TYPE || returnClass == Double.class) {
                t = (T) new Double(0.0);
            } else if (returnClass == Float.TYPE || returnClass == Float.class) {
                t = (T) new Float(0.0f);
            }
            return t;
        }

        @Override // com.bykv.vk.openvk.api.proto.Bridge
        public ValueSet values() {
            return ValueSetBuilder.EMPTY_VALUES;
        }
    }

    public static final class SparseValueSet implements ValueSet {
        public final SparseArray<Object> values;
        public ValueSet parent;
        /**
         * -1 means not yet computed; keys() fills it in.
         */
        public int cachedSize = -1;

        public SparseValueSet(SparseArray<Object> values, ValueSet parent) {
            this.values = values;
            this.parent = parent;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public int intValue(int type) {
            return intValue(type, 0);
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public int intValue(int type, int defValue) {
            // A key stored locally with a different type does not fall through to the parent:
            // after putLong(5, 7L), intValue(5, 0) returns 0, because the Long is found here and
            // fails the Integer check.
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.intValue(type, defValue);
            }
            // A ValueGetter is resolved on each read, so its get() runs every time the key is
            // queried.
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof Integer) {
                return ((Integer) v).intValue();
            }
            return defValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public long longValue(int type) {
            return longValue(type, 0L);
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public long longValue(int type, long defValue) {
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.longValue(type, defValue);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof Long) {
                return ((Long) v).longValue();
            }
            return defValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public String stringValue(int type) {
            return stringValue(type, null);
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public boolean containsKey(int type) {
            // indexOfKey finds keys mapped to null, so a key put with a null value counts as
            // present here even though the typed getters treat it as missing and ask the parent.
            int index = this.values.indexOfKey(type);
            if (index < 0 && this.parent != null) {
                return this.parent.containsKey(type);
            }
            return index >= 0;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public boolean isEmpty() {
            // Emptiness comes from size(), which counts parent keys too, so a set with no local
            // entries but a non-empty parent is not empty.
            return size() <= 0;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public String stringValue(int type, String defValue) {
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.stringValue(type, defValue);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof String) {
                return v.toString();
            }
            return defValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public boolean booleanValue(int type) {
            return booleanValue(type, false);
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public boolean booleanValue(int type, boolean defaultValue) {
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.booleanValue(type, defaultValue);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof Boolean) {
                return ((Boolean) v).booleanValue();
            }
            return defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public double doubleValue(int type) {
            // No overload takes a default; a miss or a type mismatch gives 0.0, and the parent is
            // asked through its one-argument form.
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.doubleValue(type);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof Double) {
                return ((Double) v).doubleValue();
            }
            return 0.0;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public float floatValue(int type) {
            return floatValue(type, 0.0f);
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public float floatValue(int type, float defaultValue) {
            Object v = this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.floatValue(type, defaultValue);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = ((ValueSet.ValueGetter) v).get();
            }
            if (v instanceof Float) {
                return ((Float) v).floatValue();
            }
            return defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public <T> T objectValue(int type, Class<T> clz) {
            // A missing key with no parent gives null, because clz.isInstance(null) is false.
            T v = (T) this.values.get(type);
            if (v == null && this.parent != null) {
                return this.parent.objectValue(type, clz);
            }
            if (v instanceof ValueSet.ValueGetter) {
                v = (T) ((ValueSet.ValueGetter) v).get();
            }
            if (clz.isInstance(v)) {
                return v;
            }
            return null;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public <T> T[] arrayValue(int type, Class<T> componentType) {
            // Unlike the other getters, a ValueGetter is not resolved here; the stored object
            // itself must be an array.
            Object v = this.values.get(type);
            if (v == null) {
                if (this.parent != null) {
                    return this.parent.arrayValue(type, componentType);
                }
                return null;
            }
            Class<?> clz = v.getClass();
            // The component type must be assignable from the stored one: a stored String[] is
            // returned for Object.class, while an int[] requested as Integer.class yields null.
            if (!clz.isArray() || !componentType.isAssignableFrom(clz.getComponentType())) {
                return null;
            }
            return (T[]) v;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public Set<Integer> keys() {
            // Local keys and the parent's keys are merged into one set, so a key present in both
            // is counted once.
            int size = this.values.size();
            HashSet<Integer> keySet = new HashSet<>();
            for (int i = 0; i < size; i++) {
                keySet.add(Integer.valueOf(this.values.keyAt(i)));
            }
            if (this.parent != null) {
                keySet.addAll(this.parent.keys());
            }
            // Each keys() call recomputes and refreshes this count; size() uses it as-is once it
            // has been set.
            this.cachedSize = keySet.size();
            return keySet;
        }

        @Override // com.bykv.vk.openvk.api.proto.ValueSet
        public int size() {
            // The first call computes the count by building the full key set; later calls return
            // the stored number.
            if (this.cachedSize < 0) {
                keys();
            }
            return this.cachedSize;
        }
    }
}
