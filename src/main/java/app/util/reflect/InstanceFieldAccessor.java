/*
 * Reads and writes one named instance field through reflection, finding the Field once and caching
 * it. If no target class was set, the first get or set takes it from the object passed in.
 * Failures are swallowed: get returns defaultValue and set does nothing, and each prints the trace
 * only when logErrors is true.
 */
package app.util.reflect;

import java.lang.reflect.Field;

public class InstanceFieldAccessor<T> extends ReflectHelper<T> {

    public Field field;

    public String fieldName;

    /**
     * Lookup errors are ignored here. A null field shows up later as a NullPointerException caught
     * by get or set, or as false from exists.
     */
    private InstanceFieldAccessor<T> resolve() {
        if (field!=null) return this;
        try {
            field = getDeclaredField(fieldName);
        } catch (Exception e) {
        }
        return this;
    }


    public final InstanceFieldAccessor<T> setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public final InstanceFieldAccessor<T> setDefaultValue(T def) {
        defaultValue = def;
        return this;
    }

    public final InstanceFieldAccessor<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final InstanceFieldAccessor<T> setTargetClass(Class aClass) {
        this.targetClass = aClass;
        return this;
    }

    public Field getField() {
        return resolve().field;
    }



    public final void set(Object object, T newValue) {
        try {
            if (targetClass==null) targetClass = object.getClass();
            resolve().field.set(object, newValue);
        } catch (Exception e) {
            if (logErrors)e.printStackTrace();
        }
    }

    public final T get(Object object) {
        try {
            if (targetClass==null) targetClass = object.getClass();
            return (T) resolve().field.get(object);
        } catch (Exception e) {
            if (logErrors)e.printStackTrace();
        }
        return defaultValue;
    }
    /**
     * Has no object to take a class from, so it returns false unless targetClass was set
     * beforehand or by an earlier get or set.
     */
    public final boolean exists(){
        return resolve().field!=null;
    }
}
