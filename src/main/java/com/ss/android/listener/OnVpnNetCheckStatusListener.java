package com.ss.android.listener;

import com.ss.android.bean.VPNDataBean;

/**
 * Result of the connection check made once a speed-up is connected.
 */
public interface OnVpnNetCheckStatusListener {
    void onNetCheckStatusResult(boolean domainResult, VPNDataBean vpnDataBean);
}
