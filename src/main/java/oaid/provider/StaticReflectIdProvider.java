/*
 * Performs the same reflective getOAID call as ReflectIdProvider, but caches the result in a
 * static field. Once any instance reads a non-empty value, every instance returns it without
 * calling the method again. While the cache is empty, isAvailable must have set providerClass on
 * the calling instance, or getOaid fails into its catch and returns null.
 */
package oaid.provider;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 通过反射系统 IdProviderImpl 获取 OAID，结果全局缓存
 */
public class StaticReflectIdProvider implements IdProvider {
    public static String cachedOaid;
    public Class providerClass = null;

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                Object instance = providerClass.newInstance();
                Method method = providerClass.getMethod("getOAID", new Class[]{Context.class});
                Object oaid = method.invoke(instance, new Object[]{context});
                // A non-null result of any type is stored in its string form. A null result leaves
                // the shared cache empty for the next call.
                cachedOaid = oaid == null ? null : String.valueOf(oaid);
            } catch (Throwable e) {
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }

    @Override
    public boolean isAvailable(Context context) {
        try {
            // This lookup runs on every call. It stores the class on this instance and reports
            // whether it loaded.
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }
}
