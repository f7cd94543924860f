/*
 * Restores one installed package from the saved state and acts on its APK file, either copying it
 * to a cache path built from the app label and version name or sharing it. restoreHolder must run
 * first, since both actions read packageInfo and appLabel inside try blocks that only print
 * failures.
 */
package app.file;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.format.CacheFileManager;
import app.media.picker.MediaPickerFragment;
import app.util.FileUtils2;
import app.util.ToastUtil;
import app.util.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 复制apk到sdcard
 */
public class ApkExportFragment extends MediaPickerFragment {

    /**
     * Restored from the "data" parcelable; its applicationInfo.sourceDir is the APK file that both
     * actions read.
     */
    public PackageInfo packageInfo;
    public String appLabel;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        packageInfo = (PackageInfo) savedInstanceState.getParcelable("data");
        try {
            // If loading the label throws, the package name is used instead, so the copy path
            // still gets a name.
            appLabel = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
        } catch (Exception e) {
            appLabel = packageInfo.packageName;
        }

    }

    public void copyApkToSdcard() {
        try {
            InputStream input = new FileInputStream(packageInfo.applicationInfo.sourceDir);
            File file = new File(CacheFileManager.getInstance().getApkPath(appLabel, packageInfo.versionName));
            // Copies in 1 MiB chunks; the toast shows only when the write returns without
            // throwing.
            FileUtils2.writeStreamToFile(input, file, true, new byte[1024 * 1024]);
            ToastUtil.getInstance().show2("APK复制到SD卡成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareApk() {
        try {
            File file = new File(packageInfo.applicationInfo.sourceDir);
            Uri uri;
            // From Android N a file URI may not be passed to other apps, so a content URI is built
            // through this app's FileProvider with authority packageName + ".fileProvider".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            ViewUtils.shareFile(activity, uri, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClose() {

    }

}
