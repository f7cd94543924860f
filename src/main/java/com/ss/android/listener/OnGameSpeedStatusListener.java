package com.ss.android.listener;

import com.ss.android.bean.VPNNetStatusBean;

/**
 * Speed-up state as VPNTempHelper passes it on; status takes the VPNStatusHelper.STATUS_ values.
 */
public interface OnGameSpeedStatusListener {
    void onGameSpeedRunning(int status);

    void onGameSpeedTime(long time);

    void onStopNetConnectFail();

    void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean);
}
