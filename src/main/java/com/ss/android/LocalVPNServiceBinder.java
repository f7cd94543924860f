package com.ss.android;

import com.ss.android.listener.IVPNStatusListenerImpl;

/**
 * The binder LocalVpnService returns to clients that bind to it: the same status interface that
 * VPNBinderProvider publishes.
 */
public class LocalVPNServiceBinder extends IVPNStatusListenerImpl {
}
