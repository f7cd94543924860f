package app.common.service.ui;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.RomUtils;

/**
 * HarmonyOS checks before installing a downloaded app: its pure mode lets only store apps in.
 */
public class DeviceUtils {

    public static final String PROP_HW_PLATFORM_VERSION = "hw_sc.build.platform.version";
    public static final String KEY_PURE_MODE_STATE = "pure_mode_state";

    /**
     * True on HarmonyOS 2 or later, the versions that have pure mode.
     */
    public static boolean isHwPlatformVersionSupported() {
        String version = RomUtils.getSystemProperty(PROP_HW_PLATFORM_VERSION);
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        try {
            return Integer.parseInt(version.trim().split("\\.")[0]) >= 2;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The secure setting holds 0 while pure mode is on; a device without it counts as off.
     */
    public static boolean isPureModeOn(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Secure.getInt(context.getContentResolver(), KEY_PURE_MODE_STATE, 1) == 0;
    }
}
