/*
 * Static reflection helpers: null-tolerant type checks, class loading that returns null instead of
 * throwing, and method and field lookups on a class's own declarations, plus field dumping and
 * copying. The classLoader field is this class's own loader. It is used both to load classes by
 * name and to unmarshal intent and bundle extras.
 */
package app.util.reflect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

public class ReflectUtils {

    public static final ClassLoader classLoader = ReflectUtils.class.getClassLoader();

    public static final boolean isAssignable(Class cls, Class superType) {
        if (cls == null || superType == null) {
            return false;
        }
        return superType.isAssignableFrom(cls);
    }

    public static final Class[] getAllInterfaces(Class cls) {
        HashSet hashSet = new HashSet<>();
        collectInterfaces(cls, hashSet);
        // The HashSet drops interfaces reached through several classes, so the array holds each
        // once, in no defined order. cls must not be null.
        return (Class[]) hashSet.toArray(new Class[0]);
    }

    public static final boolean isInstanceOf(Object obj, Class cls) {
        if (obj == null || cls == null) {
            return false;
        }
        return cls.isInstance(obj);
    }

    public static final Class loadClass(String className) {
        return loadClassLogged(className, false);
    }

    public static final Class loadClassLogged(String className, boolean logErrors) {
        return loadClassWith(className, logErrors, classLoader);
    }

    // Walks up the class hierarchy collecting every directly implemented interface
    public static final void collectInterfaces(Class cls, HashSet<Class> hashSet) {
        // getInterfaces lists only the interfaces a class names directly, so interfaces that those
        // interfaces extend are not collected.
        hashSet.addAll(Arrays.asList(cls.getInterfaces()));
        Class superclass = cls.getSuperclass();
        if (superclass != null) {
            collectInterfaces(superclass, hashSet);
        }
    }

    public static final Class loadClassWith(String className, boolean logErrors, ClassLoader loader) {
        try {
            return loader.loadClass(className);
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static final Method findMethod(Class cls, String name) {
        if (cls == null) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Only methods declared on cls itself are searched. getDeclaredMethods has no defined
        // order, so with overloads any one of them may be returned.
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public static final String dumpFields(Object obj) {
        if (obj == null) {
            return "o == null";
        }
        Class<?> cls = obj.getClass();
        StringBuilder sb = new StringBuilder();
        // An exception on any field ends the loop, and the text collected so far is returned.
        try {
            for (Field field : cls.getDeclaredFields()) {
                // Making each field accessible lets private fields be read too.
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    if (isInstanceOf(value, Array.class)) {
                        value = Arrays.asList(value);
                    }
                    sb.append(field.getName()).append(":").append(value).append("\n");
                } else {
                    sb.append(field.getName()).append(":").append(value).append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static final void setIntentClassLoader(Intent intent) {
        // The loader is set only when the intent carries extras.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        intent.setExtrasClassLoader(classLoader);
    }

    public static final Object invokeSafely(Object target, Method method, Object[] args) {
        try {
            // Every failure, including an exception thrown by the called method itself, returns
            // null. A void or null-returning method also gives null.
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static final void setBundleClassLoader(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(classLoader);
    }

    public static final void copyFields(Object source, Object dest, Class cls) {
        if (source == null || dest == null || cls == null) {
            return;
        }
        // Only fields declared on cls are copied, not inherited ones. A field that fails to copy,
        // for instance because an object is not an instance of cls, is printed and skipped while
        // the others continue.
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object value = field.get(source);
                field.set(dest, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
