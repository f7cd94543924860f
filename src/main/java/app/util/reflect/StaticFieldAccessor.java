/*
 * Reads and writes one named static field of targetClass, found through getField and cached. get
 * and set pass null as the receiver, so targetClass must be set before first use. Failures return
 * defaultValue or do nothing, printing only when logErrors is true.
 */
package app.util.reflect;

import java.lang.reflect.Field;

public class StaticFieldAccessor<T> extends ReflectHelper<T> {
    public Field field;
    public String fieldName;

    /**
     * A null result is not cached, so a missing field is looked up again on every call.
     */
    private StaticFieldAccessor<T> resolve() {
        if (field  != null) return this;
        field = getField(fieldName);
        return this;
    }

    public final StaticFieldAccessor<T> setFieldName(String name) {
        this.fieldName = name;
        return this;
    }

    public final T get() {
        try {
            return (T)resolve().field.get(null);
        } catch (Exception e) {
            if (logErrors)e.printStackTrace();
        }
        return defaultValue;
    }

    public final void set(T newValue) {
        try {
            resolve().field.set(null, newValue);
        } catch (Exception e) {
            if (logErrors)e.printStackTrace();
        }
    }

    public final boolean exists() {
        return resolve().field != null;
    }

    public final StaticFieldAccessor<T> setTargetClass(Class clazz) {
        targetClass = clazz;
        return this;
    }

    public final StaticFieldAccessor<T> setDefaultValue(T def) {
        defaultValue = def;
        return this;
    }

    public final StaticFieldAccessor<T> setLogErrors(boolean isWant){
        logErrors = isWant;
        return this;
    }
}
