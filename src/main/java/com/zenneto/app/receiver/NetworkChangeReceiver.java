package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util.NetworkUtils;

/**
 * Stores the new network state (NetworkUtils' work-state preference) on every connectivity change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String[] ACTIONS = {ConnectivityManager.CONNECTIVITY_ACTION};

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.getInstance().updateWorkState();
    }
}
