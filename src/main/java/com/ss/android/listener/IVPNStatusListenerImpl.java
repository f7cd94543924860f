package com.ss.android.listener;

import android.content.Intent;

import com.ss.android.IVPNStatusListener;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.ui.LocalVpnService;
import com.ss.android.ui.VPNApplication;

/**
 * The VPN process's side of IVPNStatusListener: answers from LocalVpnService and VPNApplication.
 */
public class IVPNStatusListenerImpl extends IVPNStatusListener.Stub {
    @Override
    public boolean isRunning() {
        return LocalVpnService.isRunning;
    }

    @Override
    public VPNDataBean getVPNDataBean() {
        return VPNApplication.mApplication.getVPNDataBean();
    }

    /**
     * Sends the stop command to the service, which tears the tunnel down and reports the stop.
     */
    @Override
    public void stopVPN() {
        Intent intent = new Intent(VPNApplication.mApplication, LocalVpnService.class);
        intent.putExtra(LocalVpnService.KEY_TYPE, LocalVpnService.KEY_STOP);
        LocalVpnService.startService(VPNApplication.mApplication, intent);
    }
}
