/*
 * Holds reflective accessors for android.os.SystemProperties, which is loaded by name when this
 * class initialises. The class reference is null if it cannot be loaded, because loadClass
 * swallows the failure. Each field targets one method by name and parameter types: get with one
 * String, which also has a default value configured, get with a String default, getInt and
 * getLong.
 */
package app.util.prop;

import app.util.reflect.MethodInvoker;
import app.util.reflect.ReflectUtils;

public final class SystemProps {
    public static final Class systemPropertiesClass = ReflectUtils.loadClass("android.os.SystemProperties");
    public static final MethodInvoker<String> stringGetter = new MethodInvoker<String>().setTargetClass(systemPropertiesClass).setMethodName("get").setParameterTypes(String.class).setDefaultValue("");
    public static final MethodInvoker stringGetterWithDefault = new MethodInvoker().setTargetClass(systemPropertiesClass).setMethodName("get").setParameterTypes(String.class, String.class);
    public static final MethodInvoker<Integer> intGetter = new MethodInvoker<Integer>().setTargetClass(systemPropertiesClass).setMethodName("getInt").setParameterTypes(String.class, Integer.TYPE);
    public static final MethodInvoker longGetter = new MethodInvoker().setTargetClass(systemPropertiesClass).setMethodName("getLong").setParameterTypes(String.class, Long.TYPE);
}
