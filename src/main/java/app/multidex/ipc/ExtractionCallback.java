package app.multidex.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Answer of a settings page (location, GPS) through the binder in its extras: onSuccess when the
 * user enabled it, onDone when the page closes without it.
 */
public interface ExtractionCallback extends IInterface {
    void onSuccess() throws RemoteException;

    void onDone() throws RemoteException;

    abstract class ExtractionCallbackStub extends Binder implements ExtractionCallback {
        public static final String DESCRIPTOR = "app.multidex.ipc.ExtractionCallback";

        public ExtractionCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ExtractionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            return iIn instanceof ExtractionCallback ? (ExtractionCallback) iIn : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
