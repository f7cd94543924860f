/*
 * Makes one LocalMedia parcelable. writeToParcel writes it as a nested parcelable, and CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.zenneto.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

public class PhotoBean implements Parcelable {

    public LocalMedia localMedia;

    public PhotoBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.localMedia, flags);
    }

    public PhotoBean(Parcel in) {
        // The class loader lets the framework find LocalMedia's own CREATOR, and a null field that
        // was written reads back as null.
        this.localMedia = (LocalMedia) in.readParcelable(LocalMedia.class.getClassLoader());
    }

    public static final Parcelable.Creator<PhotoBean> CREATOR = new Parcelable.Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
