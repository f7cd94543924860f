/*
 * Holds one app-wide manager that owns at most one network check thread at a time. startCheck
 * first stops any existing thread, then starts a new MyThread that carries the VPN data and status
 * listener. stopCheck signals the thread through its flag and an interrupt, then drops the
 * reference.
 */
package app.vpn.speed.listener;

import android.content.Context;

import app.main.util.common.BaseManager;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.listener.OnVpnNetCheckStatusListener;
import com.ss.android.utils.MyThread;

public class VpnNetCheckManager extends BaseManager {
    public static final long CHECK_INTERVAL = 30000L;
    /**
     * Volatile plus the second null check inside the lock keep two racing callers from each
     * building an instance.
     */
    public static volatile VpnNetCheckManager sInstance;
    public MyThread mThread = null;
    public int mCheckCount = 0;

    public VpnNetCheckManager() {
        mCheckCount = 0;
    }

    public static VpnNetCheckManager getInstance() {
        if (sInstance == null) {
            synchronized (VpnNetCheckManager.class) {
                if (sInstance == null) {
                    sInstance = new VpnNetCheckManager();
                }
            }
        }
        return sInstance;
    }

    public void stopCheck() {
        MyThread thread = this.mThread;
        if (thread != null) {
            try {
                // mThread is nulled only if setting the flag and interrupting both complete, since
                // it follows them inside the try.
                thread.flag = false;
                thread.interrupt();
                this.mThread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startCheck(Context context, VPNDataBean mVPNDataBean, long interval,
            OnVpnNetCheckStatusListener mOnVpnNetCheckStatusListener) {
        // Stopping first keeps a single live thread even when startCheck is called twice in a row.
        stopCheck();
        MyThread thread = new MyThread();
        mThread = thread;
        thread.mVPNDataBean = mVPNDataBean;
        thread.mOnVpnNetCheckStatusListener = mOnVpnNetCheckStatusListener;
        thread.start();
    }
}
