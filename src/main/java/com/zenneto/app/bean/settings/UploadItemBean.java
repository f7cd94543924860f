/*
 * Adds an MD5 string and a local File to the upload token fields, and parcels them after the
 * parent's three strings. The CREATOR builds an empty instance and fills it through the overridden
 * createFromParcel, so the parent's fields are read first, matching the order of the writes.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class UploadItemBean extends UploadTokenBean {
    public String md5;
    public File file;

    public static final Parcelable.Creator<UploadItemBean> CREATOR = new Parcelable.Creator<UploadItemBean>() {
        public UploadItemBean createFromParcel(Parcel source) {
            UploadItemBean tmp = new UploadItemBean();
            tmp.createFromParcel(source);
            return tmp;
        }

        public UploadItemBean[] newArray(int size) {
            return new UploadItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void createFromParcel(Parcel source) {
        super.createFromParcel(source);

        md5 = source.readString();
        // The File is rebuilt from the absolute path written below, so file must be non-null
        // before writeToParcel runs.
        file = new File(source.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(md5);
        dest.writeString(file.getAbsolutePath());
    }
}
