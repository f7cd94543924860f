/*
 * Finds a method by name and parameter types through the inherited ReflectHelper lookups and calls
 * it, returning a configured default value when anything fails. It is configured with chained
 * setters. resolveMethod runs lazily from hasMethod or invoke and caches the Method it finds. Once
 * a method is cached, later changes are ignored, so name, parameter types and target class must be
 * set before the first of those calls.
 */
package app.util.reflect;

import java.lang.reflect.Method;

public class MethodInvoker2<T> extends ReflectHelper<T> {

    public Method method;
    public String methodName;
    public Class[] paramTypes;

    public final boolean hasMethod() {
        return resolveMethod().method != null;
    }

    public final T invoke(Object target, Object... args) {
        try {
            // Without a configured class, the target's runtime class is used. It is set before
            // resolving so the lookup has a class to search.
            if (targetClass == null) {
                targetClass = target.getClass();
            }
            // Any exception, including one from a method that could not be resolved, is printed
            // and turns into the default value.
            return args == null || args.length == 0 ? (T) resolveMethod().method.invoke(target) : (T) resolveMethod().method.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public final MethodInvoker2<T> setTargetClass(Class cls) {
        targetClass = cls;
        return this;
    }

    public final MethodInvoker2<T> setTarget(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final MethodInvoker2<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final MethodInvoker2<T> setParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final MethodInvoker2<T> setSilent(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }

    // Looks up the method by exact signature first, then falls back to a match by name only
    public final MethodInvoker2<T> resolveMethod() {
        if (method != null) {
            return this;
        }
        method = getDeclaredMethod(methodName, paramTypes);
        if (method == null) {
            // The name-only fallback has no break, so with overloads the last match in the
            // declared list is kept.
            for (Method candidate : getDeclaredMethods()) {
                if (candidate.getName().equals(methodName)) {
                    method = candidate;
                }
            }
        }
        return this;
    }
}
