package app.main.data.store;

import android.content.Context;

import app.common.service.data.BasePreferences;
import app.json.JsonHelper;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.app.application.BoxApplication;

/**
 * Keeps the last speed-up session that the backend authorised, as JSON in the "VpnDataStore"
 * file.
 */
public class VpnDataStore extends BasePreferences {
    public static final String KEY_VPN_DATA = "key_vpn_data";
    public static volatile VpnDataStore sInstance;

    public static VpnDataStore getInstance() {
        if (sInstance == null) {
            synchronized (VpnDataStore.class) {
                if (sInstance == null) {
                    sInstance = new VpnDataStore();
                }
            }
        }
        return sInstance;
    }

    public void save(VPNDataBean vpnDataBean) {
        putString2(KEY_VPN_DATA, JsonHelper.getInstance().toJson(vpnDataBean));
    }

    @Override
    public Context getContext() {
        return BoxApplication.instance;
    }

    @Override
    public String getPreferencesName() {
        return "VpnDataStore";
    }
}
