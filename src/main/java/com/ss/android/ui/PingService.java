/*
 * Measures latency to a bean's ip on a background thread, one probe per second, and broadcasts the
 * last delay and a weighted loss score after each probe. Intents built by startPingService and
 * stopPingService drive it: a ping_start intent starts or replaces the probe thread, and any other
 * type clears the run flag and the history. mMsList keeps the results newest first, at most MAX
 * entries, with -1 marking a failed probe, and checkNetLost turns it into lostPoint.
 */
package com.ss.android.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class PingService extends Service {
    public static final String TAG = PingService.class.getSimpleName();

    public static final String DATA = "data";
    public static final String DEFAULT_IP = "203.0.113.10";
    public static final String TYPE = "type";
    public static final String TYPE_PING_START = "ping_start";
    public static final String TYPE_PING_STOP = "ping_stop";


    public String ip = null;
    public VPNDataBean bean;
    public Process mProcess = null;
    /**
     * The history length. It also bounds the loss loop, so probes older than 100 rounds no longer
     * count.
     */
    public static final int MAX = 100;
    public List<Long> mMsList = new ArrayList<>();
    /**
     * A single bean is reused for every broadcast. ms is overwritten only by a successful probe,
     * so after a failure it still holds the last good delay.
     */
    public VPNNetStatusBean mNetStatusBean = new VPNNetStatusBean();
    public Context mContext = this;
    /**
     * The loop condition of the probe thread. A stop intent or onDestroy clears it, and the loop
     * then exits after its current probe and sleep.
     */
    public boolean mReadRunning = false;
    public boolean mSendRunning = false;
    public Thread mPingThread = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the bean lets the next pingTest adopt the bean it is given instead of comparing
        // against an old one.
        bean = null;
        mReadRunning = false;
        if (mProcess != null) {
            mProcess.destroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String type = intent.getStringExtra(TYPE);
            if (TYPE_PING_START.equalsIgnoreCase(type)) {
                VPNDataBean vpnDataBean = intent.getParcelableExtra(DATA);
                if (vpnDataBean != null && !TextUtils.isEmpty(vpnDataBean.ip)) {
                    pingTest(vpnDataBean);
                }
            } else {
                mReadRunning = false;
                mSendRunning = false;
                mMsList.clear();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A new thread is skipped only when a loop is running for the stored bean and that bean's
     * non-empty testDomain matches the new one, ignoring case. The stored bean is replaced only
     * after onDestroy has cleared it. Otherwise the old thread is interrupted and a new one
     * started for the new bean's ip.
     */
    private void pingTest(VPNDataBean vpnDataBean) {
        if (bean == null) {
            bean = vpnDataBean;
        } else {
            if (!TextUtils.isEmpty(bean.testDomain)) {
                if (bean.testDomain.equalsIgnoreCase(vpnDataBean.testDomain)) {
                    if (mReadRunning) {
                        return;
                    }
                }
            }
        }
        try {
            if (mPingThread != null) {
                mPingThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress address = InetAddress.getByName(vpnDataBean.ip);
                    mReadRunning = true;
                    while (mReadRunning) {
                        long startTime = System.currentTimeMillis();
                        int ms;
                        // Probes with a TTL of 100 and a 1000 ms timeout. The delay is wall-clock
                        // time around the call, so a reply after 40 ms gives ms 40.
                        if (address.isReachable(null, 100, 1000)) {
                            ms = (int) (System.currentTimeMillis() - startTime);
                            mNetStatusBean.ms = ms;
                        } else {
                            ms = -1;
                        }
                        checkNetLost(ms);
                        sendPingResult(mContext, mNetStatusBean);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // a newer ping thread replaced this one
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the current thread clears the flag, so an older, replaced thread that
                    // fails cannot stop the loop that took its place.
                    if (mPingThread == Thread.currentThread()) {
                        mReadRunning = false;
                    }
                }
            }
        });
        mPingThread.start();
    }

    /**
     * Returns the text after pre up to the next space at or after pre's start. For example,
     * "time=23 ms" with pre "time=" gives "23", and "" is returned when pre or a following space
     * is missing.
     */
    private String getPingData(String data, String pre) {
        int index = data.indexOf(pre);
        if (index == -1) {
            return "";
        }
        int end = data.indexOf(" ", index);
        if (end == -1 || end <= index) {
            return "";
        }
        return data.substring(index + pre.length(), end);
    }

    /**
     * The loss weights form a series whose sum for n entries is 1 - 1/(n+1). A single failure on
     * the newest probe gives 0.5, so lostPoint 50. Failures on the two newest probes give 0.5 +
     * 1/6, so 66. All 100 failed gives 1 - 1/101, so 99.
     */
    private void checkNetLost(long ms) {
        mMsList.add(0, ms);
        // The new entry goes in at index 0, so removing index MAX drops the oldest and keeps the
        // list at MAX entries.
        if (mMsList.size() > MAX) {
            mMsList.remove(MAX);
        }
        // newer losses weigh more: the i-th entry counts 1 / ((i + 1) * (i + 2))
        float num = 0F;
        int count = Math.min(MAX, mMsList.size());
        for (int i = 0; i < count; i++) {
            if (mMsList.get(i) == -1) {
                num += 1.0 / ((i + 1) * (i + 2));
            }
        }
        mNetStatusBean.lostPoint = (int) (num * 100);
    }

    /**
     * A null bean or an empty ip is ignored without starting the service. The thread in pingTest
     * needs the ip.
     */
    public static void startPingService(Context context, VPNDataBean vpnDataBean) {
        if (vpnDataBean == null || TextUtils.isEmpty(vpnDataBean.ip)) {
            return;
        }
        Intent intent = new Intent(context, PingService.class);
        intent.putExtra(TYPE, TYPE_PING_START);
        intent.putExtra(DATA, vpnDataBean);
        context.startService(intent);
    }

    public static void stopPingService(Context context) {
        Intent intent = new Intent(context, PingService.class);
        intent.putExtra(TYPE, TYPE_PING_STOP);
        context.startService(intent);
    }


    /**
     * Sends an implicit broadcast on a fixed action with the status bean as the "data" extra. Only
     * receivers registered for that action get it.
     */
    public static void sendPingResult(Context mContext, VPNNetStatusBean netStatusBean) {
        Log.i(TAG, "sendPingResult" + netStatusBean.getLostPoint() + ", " + netStatusBean.getMs() + ", " + netStatusBean.getUpPoint());
        Intent intent = new Intent();
        intent.setAction("com.zenneto_VPN_PING");
        intent.putExtra(DATA, netStatusBean);
        mContext.sendBroadcast(intent);
    }
}
