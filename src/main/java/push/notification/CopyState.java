/*
 * Reports whether this app may post notifications, and picks the check by platform version. From
 * Android 8.0 up it uses reflection to ask the system notification service about this package and
 * uid. Below 8.0 it uses reflection to run the app-ops check for the post-notification operation.
 * Both paths read the package name and uid from the given context and swallow reflection failures,
 * but they resolve failures oppositely: the service path answers true, while the app-ops path
 * answers false.
 */
package push.notification;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CopyState {
    /**
     * Member names looked up by reflection on AppOpsManager in the pre-8.0 path; they must match
     * the framework's method and field names exactly or the lookup throws and the check answers
     * false.
     */
    public static final String CHECK_OP_NO_THROW_NAME = "checkOpNoThrow";
    public static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";

    public static boolean isNotificationEnabled(Context cxt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isNotificationEnabledByService(cxt);
        } else {
            return isNotificationEnabledByAppOps(cxt);
        }
    }

    /**
     * 8.0及以上通过反射检测是否开启通知权限
     */
    public static boolean isNotificationEnabledByService(Context cxt) {
        ApplicationInfo appInfo = cxt.getApplicationInfo();
        String pkg = cxt.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager service = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);
            Class<?> serviceClass = service.getClass();
            // getService is fetched as a declared method and made accessible because it is not
            // part of NotificationManager's public API; its result is the binder interface that
            // has areNotificationsEnabledForPackage(String, int).
            Method getServiceMethod = serviceClass.getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object iNotificationManager = getServiceMethod.invoke(service);
            Method areEnabledMethod = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areEnabledMethod.setAccessible(true);
            // If the reflected method returns something that does not unbox to boolean, the
            // resulting exception is caught below and the answer becomes true.
            return (boolean) areEnabledMethod.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            //反射失败时都认为通知打开
            return true;
        }
    }

    /**
     * 8.0以下通过反射检测是否开启通知权限
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabledByAppOps(Context cxt) {
        AppOpsManager mAppOps = (AppOpsManager) cxt.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = cxt.getApplicationInfo();
        String pkg = cxt.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> mAppOpsManagerClass = Class.forName(AppOpsManager.class.getName());
            Method checkOp = mAppOpsManagerClass.getMethod(CHECK_OP_NO_THROW_NAME, int.class, int.class, String.class);
            Field opPostNotification = mAppOpsManagerClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);
            // The field is static, so the argument to get is ignored; its int value is the op code
            // checked for this uid and package, and only MODE_ALLOWED counts as enabled.
            int value = (int) opPostNotification.get(Integer.class);
            return ((int) checkOp.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
