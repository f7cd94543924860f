/*
 * Carries two calls across a binder. A caller in another process gets a Proxy from asInterface;
 * its methods write the interface token and the arguments into a Parcel and transact. On the
 * receiving side, the Stub's onTransact checks the token, reads the arguments in the same order
 * and calls the implementation. In the same process, asInterface hands back the local object and
 * no parcel is used. registerCallback sends an IProcessCommand binder, which the receiving side
 * turns back into a callback through IProcessCommand's asInterface.
 */
package app.speedup.binder.command;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Runs commands in the provider's process (ProcessRunner) and reports to one registered callback,
 * in the form the aidl tool gives.
 */
public interface ICommandRegistry extends IInterface {
    void attachProcess(String command) throws RemoteException;

    void registerCallback(IProcessCommand callback) throws RemoteException;

    abstract class ProcessRegistryStub extends Binder implements ICommandRegistry {
        public static final String DESCRIPTOR = "app.speedup.binder.command.ICommandRegistry";
        /**
         * These codes link each Proxy method to its onTransact case, so both sides of the binder
         * must use the same values.
         */
        public static final int TRANSACTION_attachProcess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

        public ProcessRegistryStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder. It gives the object itself when queryLocalInterface finds
         * one attached under DESCRIPTOR in this process, and otherwise wraps the binder in a
         * Proxy.
         */
        public static ICommandRegistry asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICommandRegistry) {
                return (ICommandRegistry) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a query for the interface name with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_attachProcess:
                    // enforceInterface rejects a parcel whose token is not DESCRIPTOR, so only
                    // Proxy-style callers get through.
                    data.enforceInterface(DESCRIPTOR);
                    attachProcess(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder from the caller comes through as a null callback.
                    registerCallback(IProcessCommand.ProcessCommandStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICommandRegistry {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void attachProcess(String command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(command);
                    // Flags 0 make the call wait until the other side's onTransact returns.
                    mRemote.transact(TRANSACTION_attachProcess, data, reply, 0);
                    // readException rethrows an exception that the other side reported in the
                    // reply.
                    reply.readException();
                } finally {
                    // The finally block recycles both parcels even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(IProcessCommand callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback travels as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
