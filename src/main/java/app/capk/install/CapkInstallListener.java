package app.capk.install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.callback.iface.ProgressDialogAdapter;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.settings.DocumentFilePermissionFragment;
import com.zenneto.lib.capk.CApkApplication;

/**
 * The app's side of CApkApplication: the folder grant before a capk or resource copy, the
 * "install unknown apps" page, the installer's user-action intent and MIUI's split-install notice.
 */
public class CapkInstallListener implements CApkApplication.Listener {

    /**
     * The package may not install apps yet (InstallPermissionChecker): opens its settings page.
     */
    @Override
    public void onStarted() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + BoxApplication.instance.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BoxApplication.instance.startActivity(intent);
    }

    /**
     * The archive to install is gone.
     */
    @Override
    public void onFinished() {
        ToastUtil.getInstance().showResource(R.string.toast_file_exist_fail);
    }

    @Override
    public void startActivity(Intent intent, int requestCode) {
        Activity activity = BoxApplication.instance.getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BoxApplication.instance.startActivity(intent);
        }
    }

    /**
     * CapkInstaller stops a multi-split install on MIUI and reports the package, its file and the
     * output directory here; the install then goes on as forced.
     */
    @Override
    public void onInfo(String packageName, String filePath, String dirPath) {
        CapkInstaller.getInstance().installCapk(BoxApplication.instance, packageName, filePath, dirPath, true);
    }

    /**
     * The copies write into Android/data (true, resource packs) or Android/obb (false, capk data):
     * the callback runs once that folder is granted, and fails when the grant is refused.
     */
    @Override
    public void onResult(boolean success, final InstallCallback callback) {
        DocumentFilePermissionFragment.checkDocumentGrant(BoxApplication.instance, success, new ProgressDialogAdapter() {
            @Override
            public void setPriority(int priority) {
                callback.onSuccess();
            }

            @Override
            public void setMode(int mode) {
                callback.onFailure();
            }
        });
    }
}
