package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for JPush's common service that the app subclasses (XService) so the push process can
 * bind to it; the stand-in has no push connection, so it offers no binder.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
