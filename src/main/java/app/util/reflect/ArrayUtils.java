/*
 * Linear searches of an Object array for elements of a given class. They use
 * ReflectUtils.isInstanceOf, so null elements never match and a null class finds nothing. A null
 * array gives -1 or null.
 */
package app.util.reflect;

public class ArrayUtils {

    public static final int indexOfInstance(Object[] array, Class cls) {
        if (array == null) {
            return -1;
        }
        int i = 0;
        for (Object obj : array) {
            if (ReflectUtils.isInstanceOf(obj, cls)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * The cast to T is unchecked, so a mismatch with the caller's type fails where the result is
     * assigned.
     */
    public static final <T> T findFirstInstance(Object[] array, Class cls) {
        if (array == null) {
            return null;
        }
        for (Object obj : array) {
            if (ReflectUtils.isInstanceOf(obj, cls)) {
                return (T) obj;
            }
        }
        return null;
    }

    public static final <T> T findLastInstance(Object[] array, Class cls) {
        if (array == null) {
            return null;
        }
        // Scans from the end, so the last matching element wins.
        for (int index = array.length - 1; index >= 0; index--) {
            Object obj = array[index];
            if (ReflectUtils.isInstanceOf(obj, cls)) {
                return (T) obj;
            }
        }
        return null;
    }
}
