/*
 * Wraps one constructor of targetClass, found by parameter types and then reused. Callers set the
 * target class and the optional parameter types, then call newInstance or exists. Both of those
 * resolve the constructor lazily on first use.
 */
package app.util.reflect;

import java.lang.reflect.Constructor;

public class ConstructorInvoker<T> extends ReflectHelper<T> {
    public Constructor constructor;
    public Class[] parameterTypes;

    /**
     * Lookup runs only while constructor is null, so a failed lookup is retried on every call, and
     * changing parameterTypes after a successful lookup has no effect.
     */
    public ConstructorInvoker<T> resolve() {
        if (constructor != null) {
            return this;
        } else {
            constructor = getDeclaredConstructor(parameterTypes);
            return this;
        }
    }

    public ConstructorInvoker<T> setParameterTypes(Class... types) {
        parameterTypes = types;
        return this;
    }

    public final ConstructorInvoker<T> setDefaultValue(T def) {
        defaultValue = def;
        return this;
    }

    public final ConstructorInvoker<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }


    public ConstructorInvoker<T> setTargetClass(Class aClass) {
        this.targetClass = aClass;
        return this;
    }


    /**
     * Any exception, including a missing constructor, prints its trace and returns null rather
     * than defaultValue, whatever logErrors says.
     */
    public T newInstance(Object... args) {
        try {
            if (args == null || args.length==0) return (T)resolve().constructor.newInstance();
            return (T)resolve().constructor.newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean exists() {
        return resolve().constructor != null;
    }


}
