/*
 * Answers whether this app may draw overlays and opens the screen that grants it, choosing a path
 * by API level and by RomUtils checks. On API 23 and above it uses Settings, or
 * FloatWindowPermission when RomUtils.isVivo() is true. On API 22 with RomUtils.isOppo() true it
 * uses ColorOsPermission. Two further helpers use reflection, one on a hidden Settings method and
 * one on AppOpsManager.checkOpNoThrow, and a third opens a screen through a custom intent action.
 * All methods are static and stateless.
 */
package app.floatwindow.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.util.RomUtils;

import java.lang.reflect.Method;

/**
 * 悬浮窗权限处理类
 */
public class OverlayPermission {
    /**
     * On API 23 and above this asks Settings. API 22 is checked only when RomUtils.isOppo() is
     * true, and every other case reports false.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT == 22) {
            if (RomUtils.isOppo()) {
                return ColorOsPermission.canDrawOverlaysColorOs(context);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike canDrawOverlays, this reports true below API 23 unless the API 22 ColorOsPermission
     * check says otherwise. On API 23 and above with RomUtils.isVivo() true, it reads the
     * provider mode instead of Settings.
     */
    public static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (RomUtils.isVivo()) {
                //这里判断vivo
                return FloatWindowPermission.isFloatWindowAllowed(context);
            } else {
                return Settings.canDrawOverlays(context);
            }
        } else {
            // Example: API 21 gives true, and API 22 with RomUtils.isOppo() false also gives true.
            // API 22 with RomUtils.isOppo() true returns the ColorOsPermission result.
            return Build.VERSION.SDK_INT == 22 ? (RomUtils.isOppo() ? ColorOsPermission.canDrawOverlaysColorOs(context) : true) : true;
        }
    }

    /**
     * Calls Settings.isCallingPackageAllowedToDrawOverlays through reflection with this process's
     * uid, its package name and false. The result is read through toString(), so a null result
     * throws inside the try and, like any other reflection failure, yields false.
     */
    public static boolean isCallingPackageAllowed(Context context) {
        try {
            Class<?> settingsClass = Class.forName("android.provider.Settings");
            Method method = settingsClass.getDeclaredMethod("isCallingPackageAllowedToDrawOverlays", Context.class, Integer.TYPE, String.class,
                    Boolean.TYPE);
            Object result = method.invoke(null, context, android.os.Process.myUid(), context.getPackageName(), false);
            return Boolean.parseBoolean(result.toString());
        } catch (ClassNotFoundException e) {
            // ignored: falls through to false
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts an activity for the APP_PERM_EDITOR action with this package in extra_pkgname. When
     * no activity handles it, the exception is printed and nothing else happens.
     */
    public static void requestMiuiOverlayPermission(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("miui.intent.action.APP_PERM_EDITOR");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean checkMiuiFloatOp(Context context) {
        // If the service lookup returns null, getClass throws inside the try and the method
        // returns false.
        AppOpsManager ops = (AppOpsManager) context.getSystemService("appops");
        try {
            Class<?> opsClass = ops.getClass();
            Method m = opsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            // The op number is passed as is to checkOpNoThrow through reflection. Only a result of
            // 0, which is AppOpsManager.MODE_ALLOWED, is read as allowed. Any reflection failure
            // is logged and gives false.
            int op = 10021;
            return ((Integer)m.invoke(ops, op, Binder.getCallingUid(), context.getPackageName())).intValue() == 0;
        } catch (Exception e) {
            Log.e("TAG", "not support", e);
            return false;
        }
    }

    /**
     * All exceptions are swallowed. Nothing is launched below API 22, or on API 22 when
     * RomUtils.isOppo() is false.
     */
    public static void requestOverlayPermission(Activity activity, int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (RomUtils.isVivo()) {
                    // Pairs with the provider-mode check in checkOverlayPermission, since both
                    // branch on RomUtils.isVivo().
                    FloatWindowPermission.startPermissionActivity(activity, requestCode);
                } else {
                    // The package: URI scopes the settings screen to this app, and the request
                    // code returns in onActivityResult.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, requestCode);
                }
            } else if (Build.VERSION.SDK_INT == 22 && RomUtils.isOppo()) {
                ColorOsPermission.requestColorOsPermission(activity, requestCode);
            }
        } catch (Exception e) {
        }
    }
}
