/*
 * Defines a three-call binder contract for querying and stopping the VPN from another process. A
 * caller passes a binder to Stub.asInterface and gets back a Proxy, unless the Stub lives in its
 * own process. Each Proxy method writes the interface token, transacts with a fixed code, then
 * reads an exception slot followed by the result. Stub.onTransact checks the token, runs the
 * matching method and writes the reply in the order the Proxy reads it. The codes and the reply
 * layouts are shared by both sides, so they must change together.
 */
package com.ss.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.bean.VPNDataBean;

/**
 * Binder interface of the VPN process, written in the form the aidl tool gives: VPNBinderProvider
 * publishes the Stub and VPNTempHelper reads the state through asInterface.
 */
public interface IVPNStatusListener extends IInterface {
    boolean isRunning() throws RemoteException;

    VPNDataBean getVPNDataBean() throws RemoteException;

    void stopVPN() throws RemoteException;

    abstract class Stub extends Binder implements IVPNStatusListener {
        public static final String DESCRIPTOR = "com.ss.android.IVPNStatusListener";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION. Proxy and onTransact both use these
         * constants, so they must stay in step.
         */
        public static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getVPNDataBean = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_stopVPN = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface finds it when caller
            // and Stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process this returns the Stub itself; otherwise a Proxy over the binder.
         */
        public static IVPNStatusListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IVPNStatusListener) {
                return (IVPNStatusListener) iin;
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
                // Answers the framework's descriptor query without running any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isRunning:
                    // A parcel whose token differs from DESCRIPTOR is rejected with a
                    // SecurityException before the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    boolean running = isRunning();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, which the Proxy turns back into true
                    // for any nonzero value.
                    reply.writeInt(running ? 1 : 0);
                    return true;
                case TRANSACTION_getVPNDataBean:
                    data.enforceInterface(DESCRIPTOR);
                    VPNDataBean bean = getVPNDataBean();
                    reply.writeNoException();
                    // A leading 1 or 0 says whether a bean follows, so a null bean crosses the
                    // binder as a lone 0.
                    if (bean != null) {
                        reply.writeInt(1);
                        bean.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_stopVPN:
                    data.enforceInterface(DESCRIPTOR);
                    stopVPN();
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IVPNStatusListener {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isRunning, data, reply, 0);
                    // Rethrows here any exception the serving side recorded in the reply, before
                    // the result is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels come from a pool, so they are recycled in finally whether
                    // transact succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public VPNDataBean getVPNDataBean() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVPNDataBean, data, reply, 0);
                    reply.readException();
                    // Reads the presence flag written by onTransact. With 1, the bean is rebuilt
                    // through CREATOR in its writeToParcel order.
                    return reply.readInt() != 0 ? VPNDataBean.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopVPN() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopVPN, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
