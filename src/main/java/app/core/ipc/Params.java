/*
 * The picker's caller subclasses Stub and sends it as a binder. The receiving side turns that
 * binder back into a Params with asInterface and calls onSelected.
 */
package app.core.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zenneto.app.bean.PhotoBean;

import java.util.List;

/**
 * Receives the pictures chosen in ChoicePhotoActivity through the binder in its extras.
 */
public interface Params extends IInterface {
    void onSelected(List<PhotoBean> photos) throws RemoteException;

    abstract class Stub extends Binder implements Params {
        public static final String DESCRIPTOR = "app.core.ipc.Params";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Params asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Only a Stub in this same process is found under DESCRIPTOR; any other binder gives
            // null.
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            return iIn instanceof Params ? (Params) iIn : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
