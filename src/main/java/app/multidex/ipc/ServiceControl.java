package app.multidex.ipc;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback that a page asking the user for something (a permission, overlay or folder access, a
 * screen capture) answers through the binder it gets in its extras: setPriority on success,
 * setMode on denial, launch with a result intent. getStatus gives the tip to show and isReady
 * whether a denial shows it in a dialog.
 */
public interface ServiceControl extends IInterface {
    boolean isReady() throws RemoteException;

    void setPriority(int priority) throws RemoteException;

    void launch(Intent intent) throws RemoteException;

    void shutdown() throws RemoteException;

    void onCancel() throws RemoteException;

    String getStatus() throws RemoteException;

    void setMode(int mode) throws RemoteException;

    /**
     * The pages run in the caller's process, so asInterface hands back the caller's own object.
     */
    abstract class ServiceControlStub extends Binder implements ServiceControl {
        public static final String DESCRIPTOR = "app.multidex.ipc.ServiceControl";

        public ServiceControlStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ServiceControl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            return iIn instanceof ServiceControl ? (ServiceControl) iIn : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
