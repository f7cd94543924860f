/*
 * Asks for GPS to be switched on or for fine location permission, then reports the outcome through
 * an ExtractionCallback binder passed in the arguments. launch packs the two flags, an
 * f_translucent extra and the callback's binder into the intent. initPresenterData reads them,
 * opens location settings or requests the permission, and wraps the binder. The outcome is judged
 * in onResume after a pause, once the user comes back. onSuccess or onDone then forwards to the
 * callback and finishes the activity.
 */
package com.zenneto.app.fragment.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.BundleCompat;

import app.multidex.ipc.ExtractionCallback;
import app.file.DirPermissionPage;
import app.file.LocationUtils;
import app.common.service.ui.nav.ActivityLauncher;
import app.common.service.ui.state.PermissionPrefs;
import app.ui.view.face.FaceSubView;

import com.zenneto.app.fragment.base.TitleFragment;

public class LocationPermissionFragment extends TitleFragment<DirPermissionPage> implements FaceSubView, ExtractionCallback {

    public static final String EXTRA_BINDER = "IBINDER";
    public static final String EXTRA_GPS = "gps";
    public static final String EXTRA_LOCATION = "location";
    public static final int REQUEST_CODE_LOCATION = 291;

    public ExtractionCallback callback;
    /**
     * Set in onPause so that onResume can tell a return from settings or the permission prompt
     * apart from the first resume.
     */
    public boolean paused = false;
    public boolean needGps = false;
    public boolean needLocation = false;

    @Override
    public void initPresenterData(){
        super.initPresenterData();
        Bundle data = getArguments();
        if(data != null){
            needGps = data.getBoolean(EXTRA_GPS);
            needLocation = data.getBoolean(EXTRA_LOCATION);
            // GPS wins when both flags are set. Location settings are opened for a result, falling
            // back to the general settings screen if that start throws, and no permission request
            // is made in that case.
            if(needGps){
                try {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION);
                } catch (Exception e){
                    try {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    } catch (Exception ex){
                        ex.printStackTrace();

                    }
                }
            } else if(needLocation){
                ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
            }

            // The callback is unwrapped from the binder stored under EXTRA_BINDER; without
            // arguments it stays null, and outcomes then only finish the activity.
            callback = ExtractionCallback.ExtractionCallbackStub.asInterface(BundleCompat.getBinder(data, EXTRA_BINDER));

        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onDone() {
        // Exceptions from the callback are swallowed so that the activity is finished either way.
        if(callback != null){
            try {
                callback.onDone();
            } catch (Exception e){}
        }
       finishActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(paused){
            paused = false;
            // Location is checked before GPS. When the permission is still missing, it is passed
            // to PermissionPrefs.grantPermission and the flow ends with onDone instead of asking
            // again.
            if(needLocation){
                // 检查是否有定位权限
                if(LocationUtils.hasLocationPermission()){
                    onSuccess();
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                    PermissionPrefs.getInstance().grantPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    // 获取不到就结束了
                    onDone();
                }

            } else if(needGps){
                if(LocationUtils.isGpsEnabled()){
                    onSuccess();
                } else {
                    onDone();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        if(callback != null){
            try {
                callback.onSuccess();
            } catch (Exception e){}
        }
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "LocationPermissionFragment";
    }

    public static void launch(Context context, boolean needGps, boolean needLocation, ExtractionCallback callback){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_GPS, needGps);
        intent.putExtra(EXTRA_LOCATION, needLocation);
        intent.putExtra("f_translucent", 1);
        Bundle data = new Bundle();
        // callback must not be null, since its binder is read here.
        BundleCompat.putBinder(data, EXTRA_BINDER, callback.asBinder());
        intent.putExtras(data);
        ActivityLauncher.startActivity(context, LocationPermissionFragment.class, "", intent);
    }
}
