/*
 * Applies the same binder pattern as ICommandRegistry to the five callback calls. The Stub
 * dispatches by code range, and the Proxy sends all five through one helper. Every transaction
 * carries the interface token, then the command string, then an int for setLimit or a second
 * string for the other four. onTransact reads values in exactly that order, so call and onTransact
 * must change together or the fields fall out of line.
 */
package app.speedup.binder.command;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of a command run in the provider's process, in the form the aidl tool gives. Each call
 * names the command it reports on: boostProcess and stopProcess get one stdout or stderr line,
 * clearCache and killProcess the whole stdout or stderr once it closes, setLimit the exit code.
 */
public interface IProcessCommand extends IInterface {
    void boostProcess(String command, String output) throws RemoteException;

    void stopProcess(String command, String output) throws RemoteException;

    void clearCache(String command, String output) throws RemoteException;

    void setLimit(String command, int pid) throws RemoteException;

    void killProcess(String command, String output) throws RemoteException;

    abstract class ProcessCommandStub extends Binder implements IProcessCommand {
        public static final String DESCRIPTOR = "app.speedup.binder.command.IProcessCommand";
        /**
         * The codes run in a row from FIRST_CALL_TRANSACTION. The range check in onTransact
         * depends on boostProcess being the lowest and killProcess the highest, so a new call must
         * keep inside that range or the check must change.
         */
        public static final int TRANSACTION_boostProcess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_stopProcess = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_clearCache = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_setLimit = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_killProcess = IBinder.FIRST_CALL_TRANSACTION + 4;

        public ProcessCommandStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProcessCommand asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IProcessCommand) {
                return (IProcessCommand) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers a query for the interface name with DESCRIPTOR.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside the five, for example FIRST_CALL_TRANSACTION + 5, goes to Binder's
            // default handling before any argument is read.
            if (code < TRANSACTION_boostProcess || code > TRANSACTION_killProcess) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface rejects a parcel whose token is not DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            String command = data.readString();
            // setLimit alone carries an int after the command; reading a string here would misread
            // the parcel.
            if (code == TRANSACTION_setLimit) {
                setLimit(command, data.readInt());
            } else {
                String output = data.readString();
                if (code == TRANSACTION_boostProcess) {
                    boostProcess(command, output);
                } else if (code == TRANSACTION_stopProcess) {
                    stopProcess(command, output);
                } else if (code == TRANSACTION_clearCache) {
                    clearCache(command, output);
                } else {
                    killProcess(command, output);
                }
            }
            // writeNoException lets the Proxy's readException return normally.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IProcessCommand {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Writes pid only for setLimit and output only for the other codes, matching what
             * onTransact reads. For example, setLimit("ls", 3) sends the token, "ls" and the int
             * 3.
             */
            private void call(int code, String command, String output, int pid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(command);
                    if (code == TRANSACTION_setLimit) {
                        data.writeInt(pid);
                    } else {
                        data.writeString(output);
                    }
                    // Flags 0 make the Proxy's caller wait until the receiving side's method has
                    // returned.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void boostProcess(String command, String output) throws RemoteException {
                // The 0 is never written, because call sends pid only for setLimit.
                call(TRANSACTION_boostProcess, command, output, 0);
            }

            @Override
            public void stopProcess(String command, String output) throws RemoteException {
                call(TRANSACTION_stopProcess, command, output, 0);
            }

            @Override
            public void clearCache(String command, String output) throws RemoteException {
                call(TRANSACTION_clearCache, command, output, 0);
            }

            @Override
            public void setLimit(String command, int pid) throws RemoteException {
                // The null output is never written, because setLimit sends pid in its place.
                call(TRANSACTION_setLimit, command, null, pid);
            }

            @Override
            public void killProcess(String command, String output) throws RemoteException {
                call(TRANSACTION_killProcess, command, output, 0);
            }
        }
    }
}
