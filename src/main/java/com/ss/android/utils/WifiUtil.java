package com.ss.android.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the DNS server that the Wi-Fi network handed out, for the proxy's start parameters.
 */
public class WifiUtil {
    public static volatile WifiUtil sInstance;
    public WifiManager mWifiManager;

    public WifiUtil(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtil getIns(Context context) {
        if (sInstance == null) {
            synchronized (WifiUtil.class) {
                if (sInstance == null) {
                    sInstance = new WifiUtil(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The first DNS server in dotted form, or "" when there is no DHCP answer.
     */
    public String getDns1() {
        DhcpInfo dhcpInfo = mWifiManager != null ? mWifiManager.getDhcpInfo() : null;
        if (dhcpInfo == null || dhcpInfo.dns1 == 0) {
            return "";
        }
        int dns = dhcpInfo.dns1;
        return (dns & 0xFF) + "." + ((dns >> 8) & 0xFF) + "." + ((dns >> 16) & 0xFF) + "." + (dns >> 24 & 0xFF);
    }
}
