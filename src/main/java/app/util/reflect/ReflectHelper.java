/*
 * Shared base for the reflective accessors: holds targetClass, defaultValue and the logErrors
 * flag, and looks up members of targetClass. The lookups don't call Class methods directly; a
 * static block fetches Class's own getDeclaredMethod, getDeclaredField, getDeclaredConstructor and
 * their plural forms as Method objects, and each instance lookup invokes one of these on
 * targetClass. Every member found is made accessible before it is returned. Lookups return null
 * instead of throwing, so subclasses treat null as not found.
 */
package app.util.reflect;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectHelper<T> {
    public static final String TAG = "case";
    public boolean cacheable = true;
    public boolean logErrors = true;
    public Class targetClass;
    /**
     * Filled once by the static block; if that block fails partway, this and later fields stay
     * null and the lookups using them return null through their catch.
     */
    public static Method getDeclaredMethodMethod;
    public static Method getDeclaredMethodsMethod;
    public static Method getDeclaredFieldMethod;
    public static Method getDeclaredFieldsMethod;
    public static Method getDeclaredConstructorMethod;
    public static Method getDeclaredConstructorsMethod;

    /**
     * Returned by subclass getters when the reflective call fails.
     */
    public T defaultValue;

    public static final Class findClass(String className) {
        return loadClass2(className, false);
    }

    /**
     * Loads through the class loader of Class itself; any failure returns null, printing the trace
     * only when isPrint is true.
     */
    public static final Class loadClass2(String name, boolean isPrint) {
        try {
            ClassLoader parent = Class.class.getClassLoader();
            return parent.loadClass(name);
        }catch(Exception e)
        {
            if (isPrint) e.printStackTrace();
        }

        return null;
    }

    public static void setAccessibleFields(Class clz){
        setFieldsAccessible(null,clz);
    }

    /**
     * A null clz returns at once; otherwise every field declared by clz itself, not inherited
     * ones, is made accessible.
     */
    public static void setFieldsAccessible(String printTitle,Class clz)
    {
        Field[] fields;
        if (clz==null)
        {
            return;
        }
        if (TextUtils.isEmpty(printTitle)) clz.getSimpleName();
        fields = clz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
    }

    public static void setAllMethodsAccessible(Class clz){
        setMethodsAccessible(null,clz);
    }
    public static void setMethodsAccessible(String printTitle,Class clz) {
        Method[] methods;
        if (clz==null)
        {
            return;
        }
        if (TextUtils.isEmpty(printTitle)) clz.getSimpleName();
        methods = clz.getDeclaredMethods();
        for (Method method : methods) {
            method.setAccessible(true);
        }
    }

    /**
     * Returns null when targetClass is null or the call fails, so callers must check before
     * iterating.
     */
    public Method[] getDeclaredMethods() {
        try {
            Method[] methods = (Method[]) getDeclaredMethodsMethod.invoke(targetClass);
            if (methods!=null) {
                for (Method this_method : methods) {
                    this_method.setAccessible(true);
                }
            }
            return methods;
        } catch (Exception e) {
            return null;
        }
    }


    public Constructor[] getDeclaredConstructors() {
        try {
            Constructor[] constructors = (Constructor[])getDeclaredConstructorsMethod.invoke(targetClass);
            if (constructors!=null) {
                for (Constructor this_constructor : constructors) {
                    this_constructor.setAccessible(true);
                }
            }
            return constructors;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing name makes the underlying getDeclaredField throw, and that is caught here and
     * turned into null.
     */
    public Field getDeclaredField(String name) {
        try {
            Field field = (Field)getDeclaredFieldMethod.invoke(targetClass,name);
            if (field!=null) field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }
    public Field[] getDeclaredFields(){
        try {
            Field[] fields = (Field[])getDeclaredFieldsMethod.invoke(targetClass);
            if (fields!=null){
                for(Field f: fields){
                    f.setAccessible(true);
                }
            }
            return fields;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives the same result as getDeclaredField: on a null field the extra setAccessible throws,
     * is caught, and null is still returned.
     */
    public Field getField(String name) {
        Field field = null;
        try {
            field = getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * A null or empty patterns array looks up the method with no parameters.
     */
    public Method getDeclaredMethod(String name, Class[] patterns) {
        try {
            Method method = null;
            if (patterns == null || patterns.length == 0) {
                method = (Method)getDeclaredMethodMethod.invoke(targetClass,name,null);
            } else {
                method = (Method)getDeclaredMethodMethod.invoke(targetClass,name,patterns);
            }
            if (method!=null) method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the other lookups, a failure here prints the stack trace before returning null.
     */
    public Constructor getDeclaredConstructor(Class[] patterns) {
        try {
            Constructor constructor = null;
            if (patterns == null || patterns.length == 0) {
                // Wrapping null in an Object[] passes a single null Class[] argument, which
                // getDeclaredConstructor takes as no parameters, giving the no-arg constructor.
                constructor = (Constructor)getDeclaredConstructorMethod.invoke(targetClass,new Object[]{null});
            } else {
                // the parameter types go in as one Class[] argument
                constructor = (Constructor)getDeclaredConstructorMethod.invoke(targetClass,new Object[]{patterns});
            }
            if (constructor!=null) constructor.setAccessible(true);
            return constructor;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    static {
        // Runs once when the class is first loaded; a NoSuchMethodException leaves the failing
        // field and every field after it null.
        try {
            getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            getDeclaredMethodsMethod = Class.class.getDeclaredMethod("getDeclaredMethods");
            getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            getDeclaredFieldsMethod = Class.class.getDeclaredMethod("getDeclaredFields");
            // Declared with a single Class[] parameter, so callers must wrap their type array in
            // an Object[] when they invoke it.
            getDeclaredConstructorMethod = Class.class.getDeclaredMethod("getDeclaredConstructor",new Class[]{Class[].class});
            getDeclaredConstructorsMethod = Class.class.getDeclaredMethod("getDeclaredConstructors");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

}
