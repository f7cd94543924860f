/*
 * Reflection helpers that look up fields and methods, force them accessible and then read, write
 * or invoke them. Most helpers end in getAccessibleField or getAccessibleMethod, which use
 * getDeclared lookups and so see only members declared on the given class, not inherited ones. The
 * string-based variants load the class by name first and let lookup exceptions reach the caller,
 * while dumpFields, setPermissions and getSerialNumber swallow failures.
 */
package app.util;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectUtils {
    public static Method getMethodByClassName(String methodName, String simpleName, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        // methodName is passed to Class.forName as the class to load, and simpleName is the method
        // looked up on it with the given parameter types.
        return getAccessibleMethod(Class.forName(methodName), simpleName, parameterTypes);
    }

    public static Object getFieldValue(Object obj, Class klass, String name) throws NoSuchFieldException, IllegalAccessException {
        // obj is ignored for static fields and may then be null; for instance fields it must be an
        // instance of klass.
        return getAccessibleField(klass, name).get(obj);
    }

    public static Object getStaticFieldValue(String className, String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        return getAccessibleField(Class.forName(className), fieldName).get(null);
    }

    public static int getStaticIntField(String className, String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        return getAccessibleField(Class.forName(className), fieldName).getInt(null);
    }

    public static Object getSystemServiceByName(Context context, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        // name is the name of a static String constant on Context, such as WINDOW_SERVICE; its
        // value, not the name itself, is passed to getSystemService.
        return context.getSystemService(getStaticFieldValue(Context.class.getName(), name).toString());
    }

    public static Object getFieldValueByClassName(Object obj, String aClass, String name) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException {
        return getFieldValue(obj, Class.forName(aClass), name);
    }

    public static Object invokeMethod(Object obj, Method m, Object... args) throws InvocationTargetException, IllegalAccessException {
        m.setAccessible(true);
        return m.invoke(obj, args);
    }

    public static Field getAccessibleField(Class klass, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = klass.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static String dumpFields(Object o) {
        if (o == null) {
            return "o == null";
        }
        StringBuffer sb = new StringBuffer();
        try {
            for (Field field : o.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                // An exception on any field stops the loop, and the lines built up to that point
                // are still returned.
                Object value = field.get(o);
                if (value != null && value.getClass().isArray()) {
                    value = Arrays.asList(value);
                }
                sb.append(field.getName() + ":" + value).append("\n");
            }
        } catch (Exception e) {

        }
        return sb.toString();
    }

    public static void setFieldValue(Object obj, Class klass, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        getAccessibleField(klass, name).set(obj, value);
    }

    public static Method getAccessibleMethod(Class klass, String simpleName, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        Method m = klass.getDeclaredMethod(simpleName, parameterTypes);
        m.setAccessible(true);
        return m;
    }

    public static void setPermissions(String file) {
        try {
            Class fileUtils = Class.forName("android.os.FileUtils");
            Object ob = fileUtils.newInstance();
            Field ownerBits = fileUtils.getDeclaredField("S_IRWXU");
            Field otherBits = fileUtils.getDeclaredField("S_IRWXO");
            Field groupBits = fileUtils.getDeclaredField("S_IRWXG");
            // OR-ing the user, other and group rwx masks gives a mode granting read, write and
            // execute to everyone; the masks are read from the class fields, not written as
            // literals.
            int mode = ownerBits.getInt(ob);
            mode = mode | otherBits.getInt(ob);
            mode = mode | groupBits.getInt(ob);
            Method setPermissions = fileUtils.getDeclaredMethod("setPermissions", String.class, int.class, int.class, int.class);
            // setPermissions is invoked statically with -1 for both uid and gid, and any
            // reflection or invocation failure is silently dropped.
            setPermissions.invoke(null, file, mode, -1, -1);
        } catch (Exception e) {
        }
    }

    public static String getSerialNumber() {
        String uid = "00000000";
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            // If the class or method cannot be reached, the preset default string is returned
            // instead.
            uid = (String) get.invoke(null, "ro.serialno");
        } catch (Exception e) {

        }
        return uid;
    }

}
