/*
 * Packs an OCR request for passing across processes: the localization callback travels as a binder
 * and is turned back into an OcrLocalizationCallback proxy on the reading side, followed by the
 * screen size and a recognition flag.
 */
package com.zenneto.ocr.bean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ocr.aidl.OcrLocalizationCallback;

public class OcrRequestBean implements Parcelable {
    public boolean mIsUseYDRecognize;
    public IBinder iBinder;
    public OcrLocalizationCallback onLocalizationListener;
    public ScreenSizeBean screenSizeBean;

    public OcrRequestBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the callback's binder is written; the iBinder field itself is not, so it is filled
        // only on the reading side.
        if (null != onLocalizationListener) {
            dest.writeStrongBinder(onLocalizationListener.asBinder());
        } else {
            dest.writeStrongBinder(null);
        }
        dest.writeParcelable(screenSizeBean, flags);
        // The boolean goes as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (mIsUseYDRecognize ? 1 : 0));
    }

    public OcrRequestBean(Parcel in) {
        iBinder = in.readStrongBinder();
        if (null != iBinder) {
            onLocalizationListener = OcrLocalizationCallback.OcrLocalizationCallbackStub.asInterface(iBinder);
        }
        // The class loader is needed so the nested ScreenSizeBean can be created from the Parcel.
        screenSizeBean = in.readParcelable(ScreenSizeBean.class.getClassLoader());
        mIsUseYDRecognize = in.readByte() != 0;
    }

    public static final Creator<OcrRequestBean> CREATOR = new Creator<OcrRequestBean>() {
        @Override
        public OcrRequestBean createFromParcel(Parcel in) {
            return new OcrRequestBean(in);
        }

        @Override
        public OcrRequestBean[] newArray(int size) {
            return new OcrRequestBean[size];
        }
    };
}
