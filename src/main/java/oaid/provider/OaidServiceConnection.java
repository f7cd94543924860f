/*
 * Binds to a service and blocks the calling thread until onServiceConnected delivers the binder,
 * then wraps the binder in an IdServiceProxy. The latch passed in is counted down on connection
 * and awaited by connect. connect therefore has to run on a thread other than the one that
 * delivers the connection callbacks.
 */
package oaid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class OaidServiceConnection implements ServiceConnection {
    public String interfaceDescriptor;
    public IBinder binder;
    public IdServiceProxy service;
    public CountDownLatch connectedLatch;

    public OaidServiceConnection(String interfaceDescriptor, CountDownLatch connectedLatch) {
        this.interfaceDescriptor = interfaceDescriptor;
        this.connectedLatch = connectedLatch;
    }

    public IdServiceProxy getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            binder = iBinder;
            // The binder is stored before the latch is released, so the waiting thread sees it
            // when await returns.
            connectedLatch.countDown();
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        service = null;
        binder = null;
    }

    public boolean connect(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        // Once a proxy exists, the bind is skipped. onServiceDisconnected clears the proxy, so the
        // next connect binds again.
        if (service != null) {
            return true;
        }
        try {
            boolean success = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            // a failed bind never connects, so waiting for it would block forever
            if (!success) {
                return false;
            }
            // This wait has no timeout. If the latch already reached zero from an earlier
            // connection, it returns at once.
            connectedLatch.await();
            // asInterface returns null when no binder has been stored, leaving getService null.
            service = IdServiceProxy.asInterface(binder, interfaceDescriptor);
            return success;
        } catch (Throwable e) {
            return false;
        }
    }
}
