package app.media.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.multidex.ipc.ServiceControl;
import app.ui.fragment.FragmentHost;
import app.util.ToastUtil;

import com.zenneto.lib.application.LibApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter of the permission page (PermissionFragment): asks for the permissions in
 * "permission_array" and answers the caller's ServiceControl from "binder": setPriority(type) when
 * all are granted, setMode(type) when one is refused (showing the caller's tip first when its
 * isReady asks for it). With no permissions and a request code (the type) it asks for screen capture and
 * hands the result intent to launch.
 */
public class PermissionRequester extends MediaPickerFragment<FragmentHost> {

    public static final int REQUEST_CODE_PERMISSIONS = 1001;
    public static final int REQUEST_CODE_MANAGE_STORAGE = 1002;

    public ArrayList<String> permissions = new ArrayList<>();
    public int type = -1;
    public int requestCode = 0;
    public ServiceControl callback;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        ArrayList<String> list = arguments.getStringArrayList("permission_array");
        if (list != null) {
            permissions = list;
        }
        type = arguments.getInt("type", -1);
        // The screen-capture request code comes as the type (PermissionLauncher sends no request_code).
        requestCode = arguments.getInt("request_code", type);
        callback = ServiceControl.ServiceControlStub.asInterface(BundleCompat.getBinder(arguments, "binder"));
    }

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(LibApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasManageStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
    }

    /**
     * The address another app (the camera) may write the file to.
     */
    public static Uri findImageUri(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return hasManageStoragePermission();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void start() {
        if (permissions.isEmpty()) {
            if (requestCode > 0) {
                MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
            } else {
                finish(true);
            }
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish(true);
        } else if (missing.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE_MANAGE_STORAGE);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsResultHook(int code, String[] requested, int[] grantResults) {
        if (REQUEST_CODE_PERMISSIONS != code) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finish(granted);
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (REQUEST_CODE_MANAGE_STORAGE == code) {
            if (hasManageStoragePermission()) {
                start();
            } else {
                finish(false);
            }
        } else if (requestCode > 0 && requestCode == code) {
            try {
                if (callback != null && Activity.RESULT_OK == resultCode && data != null) {
                    callback.launch(data);
                } else if (callback != null) {
                    callback.setMode(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        }
    }

    public void finish(boolean granted) {
        try {
            if (callback != null) {
                if (granted) {
                    callback.setPriority(type);
                } else {
                    String tip = callback.getStatus();
                    if (callback.isReady() && !TextUtils.isEmpty(tip)) {
                        ToastUtil.getInstance().showMessage(tip);
                    }
                    callback.setMode(type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
