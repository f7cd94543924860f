package com.ss.android.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started beside LocalVpnService: a plain started service that keeps the process of a console
 * (switch) speed-up alive while the console connects through the phone. It holds no state.
 */
public class SwitchService extends Service {

    public static void startSwitchService(Context context) {
        context.startService(new Intent(context, SwitchService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
