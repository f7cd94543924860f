package com.ss.android.listener;

/**
 * Console (switch) speed-up state; 10 (VPNStatusHelper.SWITCH_STATUS_SUCCESS) means connected.
 */
public interface OnSwitchSpeedStatusListener {
    void onSwitchSpeedStatus(int status);
}
