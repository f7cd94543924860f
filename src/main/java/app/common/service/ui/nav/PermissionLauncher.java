/*
 * Launches permission, document-access, package-management and notice screens through
 * ActivityLauncher. Permission requests flow from requestPermissions to requestPermissionsForType
 * to startPermissionActivity. That method targets BehindActivity directly and may swap storage
 * permissions for MANAGE_EXTERNAL_STORAGE on API 30 and above. It passes the caller's
 * ServiceControl as a binder in the extras. startDocumentPermission hands over its dialog adapter
 * the same way.
 */
package app.common.service.ui.nav;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import app.multidex.ipc.ServiceControl;
import app.callback.iface.ProgressDialogAdapter;

import com.zenneto.R;
import com.zenneto.app.activity.BehindActivity;
import com.zenneto.app.fragment.manager.GameArchiveFragment;
import com.zenneto.app.fragment.settings.ApkManagerFragment;
import com.zenneto.app.fragment.settings.DocumentFilePermissionFragment;
import com.zenneto.app.fragment.settings.PermissionFragment;
import com.zenneto.app.fragment.settings.SignatureNoticeFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionLauncher extends ActivityLauncher {
    public static void requestPermissions(Context context, String[] permissions, ServiceControl callback) {
        // Fixes type at -1; the chain sets ignoreMAP to false, so the storage swap can apply.
        requestPermissionsForType(context, permissions, -1, callback);
    }

    /**
     * 游戏应用管理
     */
    public static void startApkManager(Context context, PackageInfo data) {
        Intent intent = new Intent();
        // PackageInfo is Parcelable, so it is stored whole under EXTRA_DATA.
        intent.putExtra(EXTRA_DATA, data);
        ActivityLauncher.startActivity(context, ApkManagerFragment.class, getAppString(R.string.text_apk_manager), intent);
    }

    /**
     * 签名提示
     */
    public static void startSignatureNotice(Context context, String packageName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        // The int 1 makes ActivityLauncher pick TransparentActivity as host.
        intent.putExtra(EXTRA_TRANSLUCENT, 1);
        intent.putExtra(EXTRA_HAS_TITLE, false);
        ActivityLauncher.startActivity(context, SignatureNoticeFragment.class, "", intent);
    }

    public static void startGameArchive(Context context) {
        // The title comes from the app_name resource in the com.qq.e R class, not the app's own R.
        startActivity(context, GameArchiveFragment.class, getAppString(com.qq.e.R.string.app_name));
    }

    public static void requestPermissionsForType(Context context, String[] permissions,
                                                 int type, ServiceControl callback) {
        startPermissionActivity(context, permissions, type, false, callback);
    }

    /**
     * @param ignoreMAP   是否忽略MANAGE_ALL_FILES_ACCESS_PERMISSION, 传true就是不转
     */
    public static void startPermissionActivity(Context context, String[] permissions, int type,
                                               boolean ignoreMAP, ServiceControl callback) {
        // Copies into a mutable list because Arrays.asList is fixed-size and the swap below
        // removes and adds items. Both permissions and callback must be non-null.
        ArrayList<String> perList = new ArrayList<>();
        perList.addAll(Arrays.asList(permissions));
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HAS_TITLE, false);
        intent.putExtra(EXTRA_HAS_LOADING, false);
        // Setting the component here makes ActivityLauncher keep BehindActivity as host instead of
        // BaseActivity or TransparentActivity.
        intent.setClass(context, BehindActivity.class);
        // 是否替换SDCard权限, SDK 30+系统
        if (!ignoreMAP && Build.VERSION_CODES.R <= android.os.Build.VERSION.SDK_INT
                && (perList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || perList.contains(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            // Example: on API 30 with {CAMERA, READ_EXTERNAL_STORAGE}, the list becomes [CAMERA,
            // MANAGE_EXTERNAL_STORAGE]. With ignoreMAP true, or on API 29, it is left unchanged.
            perList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            perList.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
            perList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        intent.putExtra(EXTRA_PERMISSION_ARRAY, perList);
        intent.putExtra(EXTRA_TYPE, type);

        Bundle bundle = new Bundle();
        // A binder has no plain putExtra form, so it goes into a Bundle through
        // BundleCompat.putBinder and is then merged into the intent's extras.
        BundleCompat.putBinder(bundle, EXTRA_BINDER, callback.asBinder());
        intent.putExtras(bundle);
        ActivityLauncher.startActivity(context, PermissionFragment.class, "", intent);
    }

    public static void startDocumentPermission(Context context, boolean isData, ProgressDialogAdapter dialog) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_HAS_TITLE, false);
        intent.putExtra(EXTRA_TRANSLUCENT, 1);
        intent.putExtra(EXTRA_KEY_IS_DATA, isData);
        Bundle bundle = new Bundle();
        // Uses the same binder handoff as startPermissionActivity, so dialog must be non-null.
        BundleCompat.putBinder(bundle, EXTRA_BINDER, dialog.asBinder());
        intent.putExtras(bundle);
        ActivityLauncher.startActivity(context, DocumentFilePermissionFragment.class, "", intent);
    }
}
