/*
 * Wraps a remote binder so that one transaction can send the caller's package name, signature hash
 * and action string and read a single string back. asInterface reuses a local object when the
 * binder returns an IdServiceProxy for the descriptor. Otherwise it wraps the binder in a new
 * proxy.
 */
package oaid.provider;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public class IdServiceProxy implements IInterface {
    public IBinder remote;
    public String descriptor;

    public IdServiceProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        descriptor = interfaceDescriptor;
    }

    public static IdServiceProxy asInterface(IBinder service, String descriptor) {
        if (service == null) {
            return null;
        }
        IInterface in = service.queryLocalInterface(descriptor);
        return in instanceof IdServiceProxy ? (IdServiceProxy) in : new IdServiceProxy(service, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String transactString(String packageName, String signatureHash, String action, int reqCode) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The interface token goes first so the receiving side can check the descriptor before
            // it reads the arguments.
            _data.writeInterfaceToken(descriptor);
            // Empty arguments are left out rather than written as empty strings, so between zero
            // and three strings are sent.
            if(!TextUtils.isEmpty(packageName)) {
                _data.writeString(packageName);
            }
            if(!TextUtils.isEmpty(signatureHash)) {
                _data.writeString(signatureHash);
            }
            if(!TextUtils.isEmpty(action)) {
                _data.writeString(action);
            }
            // Flag 0 makes this a blocking call that returns only after the remote side has filled
            // the reply.
            remote.transact(reqCode, _data, _reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, which
            // sends control to the catch below.
            _reply.readException();
            return _reply.readString();
        } catch (Throwable t) {
            try {
                _data.recycle();
                _reply.recycle();
            } catch (Exception ignore) {
            }
            // Any failure gives an empty string rather than null. Callers test the result with
            // TextUtils.isEmpty, which treats both the same.
            return "";
        }
    }
}
