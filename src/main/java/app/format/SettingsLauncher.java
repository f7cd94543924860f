/*
 * Static helpers that start system settings screens. The Wi-Fi and general settings calls are
 * unguarded, while the tethering call names the settings component explicitly, adds NEW_TASK and
 * shows a toast on any failure.
 */
package app.format;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.util.PrefsBase;
import app.util.ToastUtil;

/**
 * 负责跳转系统设置页
 */
public class SettingsLauncher extends PrefsBase {
    public static void openWifiSettings(Context context) {
        // No NEW_TASK flag is set, so this expects an Activity context.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void openTetheringSettings(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this start from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings$TetherSettingsActivity"
            ));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.getInstance().show2("开启失败，请手动开启热点");
        }
    }
}
