/*
 * Calls one method of targetClass through reflection, found by name and parameter types and cached
 * after the first successful lookup. invoke and exists both resolve lazily, so the setters must
 * run before the first of them.
 */
package app.util.reflect;

import java.lang.reflect.Method;

public class MethodInvoker<T> extends ReflectHelper<T> {

    public Method method;
    public String methodName;
    public Class[] parameterTypes;



    public final MethodInvoker<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }


    public final MethodInvoker<T> setParameterTypes(Class... types) {
        parameterTypes = types;
        return this;
    }

    public final MethodInvoker<T> setDefaultValue(T def) {
        defaultValue = def;
        return this;
    }

    public final MethodInvoker<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    public final MethodInvoker<T> setTargetClass(Class aClass) {
        this.targetClass = aClass;
        return this;
    }


    /**
     * When the exact-signature lookup fails, every declared method is scanned and the last one
     * whose name matches is kept, whatever its parameters. For example, with overloads run() and
     * run(int) and parameter types that match neither, whichever comes later in the
     * getDeclaredMethods array wins.
     */
    public final MethodInvoker<T> resolve() {
        Method[] methods;
        if (method != null) {
            return this;
        } else {
            method = getDeclaredMethod(methodName, parameterTypes);
            if (method==null) {
                methods = getDeclaredMethods();
                for (Method m : methods) {
                    if (m.getName().equals(methodName)) method = m;
                }
            }
            return this;
        }
    }

    public final T invoke(Object... args) {
        try {
            // null is passed as the receiver, so only static methods can be called. Any failure
            // returns defaultValue.
            if (args == null || args.length==0) return (T) resolve().method.invoke(null);
            return (T)resolve().method.invoke(null, args);
        } catch (Exception e) {
            if (logErrors)e.printStackTrace();
            return defaultValue;
        }
    }


    /**
     * False when neither the exact lookup nor the name scan finds a method called methodName.
     */
    public boolean exists() {
        return resolve().method != null;
    }
}
