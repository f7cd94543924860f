/*
 * Holds the API URL, file key and token for an upload, and parcels them as three strings in that
 * order. Reading goes through the public createFromParcel instance method. Subclasses override it,
 * call super first and then read their own fields, which keeps reads in step with writeToParcel.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class UploadTokenBean extends BaseBean implements Parcelable {

    /**
     * These start as empty strings, but createFromParcel assigns whatever readString returns,
     * which is null if null was written.
     */
    public String apiUrl = "";
    public String fileKey = "";
    public String token = "";

    public static final Parcelable.Creator<UploadTokenBean> CREATOR = new Parcelable.Creator<UploadTokenBean>() {
        public UploadTokenBean createFromParcel(Parcel source) {
            UploadTokenBean tmp = new UploadTokenBean();
            tmp.createFromParcel(source);
            return tmp;
        }

        public UploadTokenBean[] newArray(int size) {
            return new UploadTokenBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void createFromParcel(Parcel source) {
        apiUrl = source.readString();
        fileKey = source.readString();
        token = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiUrl);
        dest.writeString(fileKey);
        dest.writeString(token);
    }
}
