/*
 * Gathers device identifiers (model, telephony ids, Wi-Fi hardware address) through a lazily built
 * singleton. Each getter caches the first non-empty value in its field, so later calls skip the
 * lookup. When a value cannot be read, the getters return the literal string "null" or a fixed
 * placeholder instead of a Java null, so callers can put the result straight into strings. Two
 * static helpers format a URL parameter and a version label.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenneto.lib.application.LibApplication;

import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class DeviceInfo extends PrefsBase {

    public static volatile app.util.DeviceInfo instance;

    public String deviceId = "";
    public String subscriberId = "";
    public String cachedSerial = "";
    public String cachedVersion = "";
    public String cachedAndroidVersion = "";
    public String macAddress = "";
    public String deviceModel = "";

    public DeviceInfo() {
    }

    public static app.util.DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (app.util.DeviceInfo.class) {
                if (instance == null) {
                    instance = new app.util.DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null input becomes the text "null"; otherwise the trimmed text is URL-encoded,
     * so "a b " becomes "a+b".
     */
    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "null";
        }
        return URLEncoder.encode(url.trim());
    }

    /**
     * Adds a V prefix unless one is already there in either case: "2.3" gives "V2.3", "v2.3" is
     * kept as is, and empty gives "V1.0".
     */
    public static String formatVersion(String version) {
        String temp = "V1.0";
        if (TextUtils.isEmpty(version)) {
            return temp;
        }
        if (version.toUpperCase().startsWith("V")) {
            temp = version;
        } else {
            temp = "V" + version;
        }
        return temp;
    }

    public String getDeviceModel() {
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel;
        }

        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Avoids repeating the maker when the model name already begins with it; otherwise the
            // capitalized manufacturer and the model are joined with a space.
            if (model.startsWith(manufacturer)) {
                deviceModel = StringUtils.capitalize(model);
            } else {
                deviceModel = StringUtils.capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(deviceModel)) {
            return "null";
        } else {
            return deviceModel;
        }
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        TelephonyManager tm = (TelephonyManager) LibApplication.instance
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Telephony ids are read only when READ_PHONE_STATE is granted. Otherwise the field stays
        // empty, the fallback is returned, and the lookup is tried again on the next call.
        if (PermissionHelper.checkPermission(LibApplication.instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
                // The SIM serial number is used when the device id comes back empty.
                if (tm != null && TextUtils.isEmpty(deviceId)) {
                    deviceId = tm.getSimSerialNumber();
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            return "0000000000000000";
        } else {
            return deviceId;
        }

    }

    public String getSubscriberId() {
        if (!TextUtils.isEmpty(subscriberId)) {
            return subscriberId;
        }
        TelephonyManager tm = (TelephonyManager) LibApplication.instance
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (PermissionHelper.checkPermission(LibApplication.instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                subscriberId = tm != null ? tm.getSubscriberId() : null;
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(subscriberId)) {
            return "null";
        }
        return subscriberId;
    }


    public String getMacAddress() {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, compared ignoring case, is read; a null hardware
                // address ends the search.
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        break;
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A,
                        // 0x1B give "0A:1B:" before the trailing colon is removed.
                        mac.append(String.format("%02X:", b));
                    }
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    macAddress = mac.toString();
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(macAddress)) {
            return "null";
        }
        return macAddress;
    }


}
