/*
 * Holds VPN state for the whole process: a static pointer to the application instance, a status
 * listener created on first use, and the current data bean. checkNet starts a network check
 * through VpnNetCheckManager. When the check reports back, it stores the domain result in the
 * returned bean and broadcasts the connection status. getVPNDataBean prefers the bean held by
 * LocalVpnService over the one stored here.
 */
package com.ss.android.ui;

import android.content.res.Configuration;

import app.vpn.speed.listener.VpnNetCheckManager;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.IVPNStatusListenerImpl;
import com.ss.android.listener.OnVpnNetCheckStatusListener;
import com.zenneto.lib.application.ProcessApplication;

public class VPNApplication extends ProcessApplication {
    public static final String TAG = "VPNApplication";
    public static VPNApplication mApplication;
    public VPNDataBean mVPNDataBean;
    public IVPNStatusListenerImpl mIVPNStatusListener;
    public static Class mMainClass;

    public VPNApplication() {
        // Set in the constructor, which runs before onCreate, so static users such as
        // VPNBinderProvider and the checkNet callback can reach this instance.
        mApplication = this;
    }

    public static void setMainClass(Class mainClass) {
        mMainClass = mainClass;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void checkNet(VPNDataBean vpnDataBean) {
        VpnNetCheckManager.getInstance().startCheck(mApplication, vpnDataBean, 0L, new OnVpnNetCheckStatusListener() {
            @Override
            public void onNetCheckStatusResult(boolean domainResult, VPNDataBean vpnDataBean) {
                // A null bean from the check means no status broadcast is sent and no result is
                // recorded.
                if (vpnDataBean != null) {
                    vpnDataBean.domainResult = domainResult;
                    //发送vpn连接状态
                    VPNStatusHelper.sendVPNConnectStatus(mApplication, vpnDataBean);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public IVPNStatusListenerImpl getIVPNStatusListener() {
        // Built on the first call and reused afterwards, so the same binder object is handed out
        // each time.
        if (mIVPNStatusListener == null) {
            mIVPNStatusListener = new IVPNStatusListenerImpl();
        }
        return mIVPNStatusListener;
    }

    public void setVPNDataBean(VPNDataBean vpnDataBean) {
        mVPNDataBean = vpnDataBean;
    }

    public VPNDataBean getVPNDataBean() {
        // The service's bean takes priority whenever it is non-null; the locally set bean is
        // returned only as a fallback.
        VPNDataBean serviceDataBean = LocalVpnService.mVPNDataBean;
        if (serviceDataBean == null) {
            return mVPNDataBean;
        } else {
            return serviceDataBean;
        }
    }

    public void stop() {
        VpnNetCheckManager.getInstance().stopCheck();
    }

    @Override
    public String getCurrentProcessName() {
        return "com.zenneto:com_zenneto";
    }
}
