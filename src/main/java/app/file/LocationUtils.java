/*
 * Static helpers over the platform LocationManager, all using the application instance as context.
 * isGpsEnabled and hasLocationPermission feed promptGpsIfNeeded, which shows a location dialog
 * only when the base config turns GPS on and either location is off or fine-location permission is
 * missing. getLastKnownLocation picks the most accurate cached fix among the enabled providers.
 */
package app.file;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.common.service.ui.dialog.DialogManager;
import app.dialog.LocationPermissionDialog;
import app.format.ConfigManager;
import app.util.PermissionHelper;

import com.zenneto.lib.application.LibApplication;

import java.util.List;

/**
 * 位置信息
 */
public class LocationUtils {

    /**
     * 是否开启GPS
     */
    public static boolean isGpsEnabled() {
        LocationManager locationManager
                = (LocationManager) LibApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on counts as enabled.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 是否有Gps权限
     */
    public static boolean hasLocationPermission() {
        return PermissionHelper.hasPermission(LibApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 提示用户开启GPS
     */
    public static void promptGpsIfNeeded(Context context) {
        boolean isGlobalGPS = ConfigManager.getInstance().getBaseConfig().isOpenGPS;
        // Both conditions are checked on every call, so the dialog can be shown again each time
        // this runs while the condition holds.
        if (isGlobalGPS && (!isGpsEnabled() || !hasLocationPermission())) {
            LocationPermissionDialog dlg = new LocationPermissionDialog(context);
            DialogManager.getInstance().showDialog(context, dlg);
        }
    }

    /**
     * 获取上次位置
     */
    public static Location getLastKnownLocation() {
        LocationManager mLocationManager
                = (LocationManager) LibApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, and providers without a cached fix are
        // skipped below.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A lower getAccuracy is a smaller error radius in metres, so a 10 m fix replaces a 50
            // m one; null comes back when no provider has a fix.
            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

}
