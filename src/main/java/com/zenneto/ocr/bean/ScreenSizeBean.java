/*
 * Holds a screen rectangle as four ints (left, top, width, height) and moves it between components
 * through a Parcel.
 */
package com.zenneto.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The captured screen area: the decor view's offset on screen and the real display size, in px.
 */
public class ScreenSizeBean implements Parcelable {
    public int left;
    public int top;
    public int width;
    public int height;

    public ScreenSizeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order left, top, width, height. The Parcel constructor
        // reads them in that same order, so the two lists must change together.
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * CREATOR calls this constructor to rebuild a bean from a parcel written by writeToParcel.
     */
    public ScreenSizeBean(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ScreenSizeBean> CREATOR = new Creator<ScreenSizeBean>() {
        @Override
        public ScreenSizeBean createFromParcel(Parcel in) {
            return new ScreenSizeBean(in);
        }

        @Override
        public ScreenSizeBean[] newArray(int size) {
            // newArray only allocates the array; its slots stay null until they are filled.
            return new ScreenSizeBean[size];
        }
    };
}
