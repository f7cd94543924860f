/*
 * Null-tolerant helpers for checking whether a remote binder is alive and for getting a single
 * death notification from it.
 */
package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class BinderUtils {

    public static boolean isBinderAlive2(IInterface inter) {
        if (inter == null) {
            return false;
        }
        IBinder binder = inter.asBinder();
        return binder.isBinderAlive();
    }

    public static void linkToDeath(IBinder binder, IBinder.DeathRecipient deathRecipient) {
        try {
            // The wrapper forwards the death to the caller's recipient, if any, then unlinks
            // itself so it fires only once.
            binder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    if (deathRecipient != null) {
                        deathRecipient.binderDied();
                    }
                    binder.unlinkToDeath(this, 0);
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Linking fails when the binder is already dead, so the caller is told at once, just
            // as if it had died after linking.
            if (deathRecipient != null) {
                deathRecipient.binderDied();
            }
        }
    }
}
