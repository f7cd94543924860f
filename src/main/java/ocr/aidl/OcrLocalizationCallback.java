/*
 * Declares the six OCR callback methods and the Binder code that carries them between processes.
 * OcrLocalizationCallbackStub is the receiving side: it registers under DESCRIPTOR, and onTransact
 * decodes each transaction code's Parcel into a direct call on the subclass. Proxy2 is the sending
 * side: each method writes the interface token and arguments, makes a blocking transact on the
 * remote binder, then reads back any exception. asInterface returns the local object when the
 * binder belongs to the same process and wraps any other binder in Proxy2. DefaultImpl is a
 * do-nothing implementation that setDefaultImpl can install as a fallback.
 */
package ocr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenneto.ocr.bean.OCRResultBean;

//AIDL本地化回调
public interface OcrLocalizationCallback extends IInterface {
    //完成本地化
    void onLocalizationFinished(boolean finished) throws RemoteException;

    //本地化失败
    void onFailure(String message) throws RemoteException;

    //本地化显示
    void onShown() throws RemoteException;

    //本地化隐藏
    void onHidden() throws RemoteException;

    //本地化进度
    void onProgress(int progress) throws RemoteException;

    //本地化结果
    void onResults(OCRResultBean[] results) throws RemoteException;


    abstract class OcrLocalizationCallbackStub extends Binder implements OcrLocalizationCallback {

        //描述符
        public static final String DESCRIPTOR = "break.static.break.try.new";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION and must match on both ends. Their order,
         * from onResults at 0 to onProgress at 5, differs from the method declaration order, and
         * renumbering any of them breaks calls from a peer using the current values.
         */
        public static final int TRANSACTION_onResults = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onShown = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onHidden = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onFinished = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public OcrLocalizationCallbackStub() {
            // attachInterface lets queryLocalInterface return this object to callers in the same
            // process, which is how asInterface avoids Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OcrLocalizationCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            // A local hit is returned as it is, so its methods run directly on the caller's thread
            // with no Parcel copy.
            if (((iIn != null) && (iIn instanceof OcrLocalizationCallback))) {
                return ((OcrLocalizationCallback) iIn);
            }
            // A new Proxy2 is created on each call for a foreign binder; nothing is cached.
            return new Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            // Codes not listed fall through to Binder.onTransact, which handles the framework's
            // own codes and returns false for the rest.
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; replying with
                // DESCRIPTOR lets the peer confirm the interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResults: {
                    // enforceInterface checks the token the proxy wrote with writeInterfaceToken
                    // and throws SecurityException on a mismatch.
                    data.enforceInterface(DESCRIPTOR);
                    OCRResultBean[] _arg0;
                    _arg0 = data.createTypedArray(OCRResultBean.CREATOR);
                    this.onResults(_arg0);
                    reply.writeNoException();
                    // Writing the array back after the call gives it in/out behaviour: the proxy
                    // reads it into the caller's array, so changes the receiver makes to the beans
                    // reach the sender.
                    reply.writeTypedArray(_arg0, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onShown: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onShown();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHidden: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onHidden();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero int decodes to true, matching the proxy's 1/0 encoding.
                    _arg0 = (0 != data.readInt());
                    this.onLocalizationFinished(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onProgress(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            //if default
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Only the first non-null implementation is kept; later calls return false and leave it in
         * place. The slot is static, so it serves every Proxy2.
         */
        public static boolean setDefaultImpl(OcrLocalizationCallback impl) {
            if (Proxy2.sDefaultImpl == null && impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static OcrLocalizationCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements OcrLocalizationCallback {
            /**
             * Remote binder that every call is sent through; asBinder returns it.
             */
            public IBinder remote;

            public Proxy2(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResults(OCRResultBean[] results) throws android.os.RemoteException {
                // Parcels come from the shared pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedArray(results, 0);
                    // With flags 0 the call blocks until the remote returns. transact returns
                    // false when the receiver did not handle the code. Only then, and only if a
                    // default implementation is set, is the call served locally, and the reply is
                    // never read.
                    if (!remote.transact(TRANSACTION_onResults, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onResults(results);
                            return;
                        }
                    }
                    // readException rethrows an exception the remote wrote into the reply. On
                    // success the returned beans are read back into results element by element.
                    _reply.readException();
                    _reply.readTypedArray(results, OCRResultBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(String message) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    if (!remote.transact(TRANSACTION_onFailure, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onFailure(message);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onShown() throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_onShown, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onShown();
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHidden() throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_onHidden, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onHidden();
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLocalizationFinished(boolean finished) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean travels as an int: 1 for true, 0 for false.
                    _data.writeInt(((finished) ? (1) : (0)));
                    if (!remote.transact(TRANSACTION_onFinished, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onLocalizationFinished(finished);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgress(int progress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    if (!remote.transact(TRANSACTION_onProgress, _data, _reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().onProgress(progress);
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by all proxies; it stays null until setDefaultImpl sets it.
             */
            public static OcrLocalizationCallback sDefaultImpl;
        }
    }

    /**
     * Every callback is ignored and asBinder returns null, so this object cannot be sent over
     * Binder. It fits the local fallback slot that setDefaultImpl fills.
     */
    class DefaultImpl implements OcrLocalizationCallback {

        @Override
        public void onLocalizationFinished(boolean finished) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFailure(String message) throws RemoteException {
        }


        @Override
        public void onShown() throws RemoteException {
        }

        @Override
        public void onHidden() throws RemoteException {
        }

        @Override
        public void onProgress(int progress) throws RemoteException {
        }

        @Override
        public void onResults(OCRResultBean[] results) throws RemoteException {
        }
    }
}
