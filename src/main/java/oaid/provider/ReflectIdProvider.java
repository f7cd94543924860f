/*
 * Loads a system implementation class by name and calls its getOAID(Context) method by reflection,
 * caching the string per instance. isAvailable must run first, because it is what sets
 * providerClass. On a fresh instance without that step, getOaid fails into its catch and returns
 * null.
 */
package oaid.provider;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 通过反射系统 IdProviderImpl 获取 OAID
 */
public class ReflectIdProvider implements IdProvider {
    public Class providerClass = null;
    public String oaid;

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            try {
                // newInstance needs an accessible no-argument constructor. Any reflective failure
                // ends in the catch.
                Object instance = providerClass.newInstance();
                Method method = providerClass.getMethod("getOAID", new Class[]{Context.class});
                Object result = method.invoke(instance, new Object[]{context});
                // A non-null result of any type is stored in its string form.
                oaid = result == null ? null : String.valueOf(result);
            } catch (Throwable e) {
                oaid = null;
            }
        }
        return oaid;
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public boolean isAvailable(Context context) {
        try {
            // A successful lookup both reports availability and stores the class that getOaid
            // needs.
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
