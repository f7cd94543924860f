/*
 * Central permission requests: each request method hands a permission array and a callback to
 * PermissionLauncher, and the caller's adapter decides what happens after the user answers. The
 * location, storage, all-permissions and picture-selector requests pass the static instance2 as
 * their context. instance2 is set only in onCreate, so those requests must not run before the
 * application is created. Anonymous ProgressDialogAdapter subclasses supply the status text
 * through getStatus and choose behaviour through isReady and the result hooks they override.
 */
package com.zenneto.app.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.service.ui.ThemeManager;
import app.common.service.ui.nav.PermissionLauncher;
import app.callback.iface.ProgressDialogAdapter;
import app.multidex.ipc.ServiceControl;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenneto.app.R;

import java.util.List;

public class PermissionApplication extends InitApplication {
    /**
     * Null until onCreate assigns it; every request method that passes it as its context depends
     * on that.
     */
    public static PermissionApplication instance2;
    //访问媒体文件需要额外的权限
    public static final String[] mediaPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Asks for storage, both location levels and phone state in one request; unlike
     * mediaPermissions it has no CAMERA entry.
     */
    public static final String[] allPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Passes an empty permission array with request code 10. The wrapper reports tip as its status
     * and forwards launch to the caller's adapter, which may be null.
     */
    public void requestPermission(Activity activity, final String tip, final ProgressDialogAdapter adapter) {
        PermissionLauncher.requestPermissionsForType(activity, new String[]{},
                10, new ProgressDialogAdapter() {

                    @Override
                    public void launch(Intent intent) {
                        // The base launch runs first, then the caller's adapter sees the same
                        // intent.
                        super.launch(intent);
                        if (adapter != null) {
                            adapter.launch(intent);
                        }
                    }

                    @Override
                    public String getStatus() {
                        return tip;
                    }

                    @Override
                    public boolean isReady() {
                        return true;
                    }
                });
    }

    public void requestAllPermissions(Context context) {
        requestPermissions(instance2, allPermissions, new ProgressDialogAdapter() {

            @Override
            public String getStatus() {
                return getResources().getString(R.string.se);
            }

            @Override
            public void setMode(int requestCode) {
                // isReady is always false here, so every denial calls onCancel.
                if (!isReady()) {
                    onCancel();
                }
            }

            @Override
            public boolean isReady() {
                return false;
            }
        });
    }

    public void requestLocation(ServiceControl callback) {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissions(instance2, locationPermissions, callback);
    }

    /**
     * Every request method except requestPermission reaches PermissionLauncher through here.
     */
    public void requestPermissions(Context context, String[] permissions,final ServiceControl callback) {
        PermissionLauncher.requestPermissions(context,permissions,callback);
    }

    public void requestStorage(ServiceControl callback) {
        // Holds only the two storage permissions; requestLocation asks for location on its own.
        String[] locationPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(instance2, locationPermissions, callback);
    }

    @Override
    public void initAfterStart() {
        super.initAfterStart();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this instance for the request methods once super.onCreate has finished.
        instance2 = this;
    }

    public void openPictureSelector(final Activity activity, final List<LocalMedia> selectedList, final int maxSelectNum, final boolean enableCrop, final int requestCode) {
        // The picker opens only on grant; a denial does nothing here because setMode is not
        // overridden.
        requestPermissions(instance2, mediaPermissions, new ProgressDialogAdapter() {

            @Override
            public void setPriority(int grantedCode) {
                // Opens the picker through ThemeManager, passing the caller's list, limit, crop
                // flag and request code straight through.
                ThemeManager.getInstance().openPictureSelector(activity, selectedList,maxSelectNum,enableCrop,requestCode);
            }

            @Override
            public String getStatus() {
                return activity.getString(R.string.ve);
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });
    }
}
