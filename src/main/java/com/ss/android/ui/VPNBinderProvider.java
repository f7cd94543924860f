/*
 * Publishes the application's VPN status listener as an IBinder under the key "server_binder",
 * using the BinderProvider base class.
 */
package com.ss.android.ui;

import android.os.IBinder;

import com.zenneto.lib.binder.BinderProvider;

public class VPNBinderProvider extends BinderProvider {

    public static final String VPN_BINDER_COLUMN = "server_binder";

    @Override
    public IBinder getBinder() {
        return VPNApplication.mApplication.getIVPNStatusListener();
    }

    @Override
    public String getBinderKey() {
        return VPN_BINDER_COLUMN;
    }
}
