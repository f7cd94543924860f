/*
 * Hand-built ParameterizedType with a raw class, type arguments and no owner type. Two helpers
 * walk a class's superclass chain and read the type arguments given to each generic superclass.
 * They report only arguments that are plain Class objects; wildcards, type variables and nested
 * parameterized types are skipped.
 */
package reflect.generic;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Class rawType;
    public final Type[] typeArguments;

    /**
     * Null varargs are replaced with an empty array, so getActualTypeArguments never returns null.
     */
    public ParameterizedTypeImpl(Class rawClass, Type... types) {
        this.rawType = rawClass;
        if (types == null) types = new Type[0];
        this.typeArguments = types;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    public static interface TypeCallback {
        public void onType(Type type);
    }

    /**
     * Visits every Class argument of every parameterized superclass, from nearest to farthest. For
     * example, for C extends B<String> where B extends A<Integer, List<Long>>, cb sees String and
     * then Integer, and List<Long> is skipped. A null cb visits nothing.
     */
    public static void forEachTypeArgument(Class clazz, TypeCallback cb) {
        Class clz = clazz;
        Type type;
        Type[] types;
        // 利用泛型继承中寻找实际类型的方法
        while (clz != null) {
            type = clz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                types = pt.getActualTypeArguments();
                for (Type typeItem : types) {
                    if (typeItem instanceof Class) {
                        if (cb!=null) cb.onType(typeItem);
                    }
                }
            }
            clz = clz.getSuperclass();
        }
    }

    /**
     * Returns the first Class argument in the same order forEachTypeArgument uses, or null if
     * there is none; for the C above it returns String.
     */
    public static Type findTypeArgument(Class clazz) {

        Class clz = clazz;
        Type type;
        Type[] types;
        // 利用泛型继承中寻找实际类型的方法
        while (clz != null) {
            type = clz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) type;
                types = pt.getActualTypeArguments();
                for (Type typeItem : types) {
                    if (typeItem instanceof Class) {
                        return typeItem;
                    }
                }
            }
            clz = clz.getSuperclass();
        }

        return null;
    }
}
