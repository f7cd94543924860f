package com.ss.android.utils;

import android.text.TextUtils;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.listener.OnVpnNetCheckStatusListener;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks a connected speed-up node: a TCP connect to the node's ip and port (the telnet check),
 * skipped when the bean asks for connectNoTelnet. The outcome goes into testResult and to the
 * listener, unless the check was stopped first through flag.
 */
public class MyThread extends Thread {
    public static final int CONNECT_TIMEOUT = 5000;
    public volatile boolean flag = true;
    public VPNDataBean mVPNDataBean;
    public OnVpnNetCheckStatusListener mOnVpnNetCheckStatusListener;

    @Override
    public void run() {
        VPNDataBean bean = mVPNDataBean;
        if (bean == null) {
            return;
        }
        boolean result;
        if (bean.connectNoTelnet) {
            result = true;
            bean.testResult = "telnet skipped\n";
        } else if (TextUtils.isEmpty(bean.ip) || bean.port <= 0) {
            result = false;
            bean.testResult = "telnet no address\n";
        } else {
            Socket socket = new Socket();
            try {
                long start = System.currentTimeMillis();
                socket.connect(new InetSocketAddress(bean.ip, bean.port), CONNECT_TIMEOUT);
                result = true;
                bean.testResult = "telnet " + bean.ip + ":" + bean.port + " ok " + (System.currentTimeMillis() - start) + "ms\n";
            } catch (Exception e) {
                result = false;
                bean.testResult = "telnet " + bean.ip + ":" + bean.port + " failed " + e + "\n";
            } finally {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (flag && mOnVpnNetCheckStatusListener != null) {
            mOnVpnNetCheckStatusListener.onNetCheckStatusResult(result, bean);
        }
    }
}
