/*
 * Holds a download-distribution popup configuration and moves it through Parcels. writeToParcel
 * and the Parcel constructor walk the nine fields in the same order, mixing int, long and String
 * slots, so any added or reordered field must change in both places.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class DownloadDistributeConfigBean extends BaseBean implements Parcelable {
    public int copyFlag;
    public long createTime;
    /**
     * Kept as a String, not a boolean, so its values are whatever text the server sends.
     */
    public String gameDownloadSwitch;
    public int id;
    public String jumpButton;
    public int outLinkFlag;
    public String popContent;
    public String popTitle;
    public long updateTime;

    public DownloadDistributeConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.copyFlag);
        dest.writeLong(this.createTime);
        dest.writeString(this.gameDownloadSwitch);
        dest.writeInt(this.id);
        dest.writeString(this.jumpButton);
        dest.writeInt(this.outLinkFlag);
        dest.writeString(this.popContent);
        dest.writeString(this.popTitle);
        dest.writeLong(this.updateTime);
    }

    /**
     * Reads int, long, String, int, String, int, String, String, long; a mismatch with
     * writeToParcel shifts every later field and can misread types.
     */
    public DownloadDistributeConfigBean(Parcel in) {
        this.copyFlag = in.readInt();
        this.createTime = in.readLong();
        this.gameDownloadSwitch = in.readString();
        this.id = in.readInt();
        this.jumpButton = in.readString();
        this.outLinkFlag = in.readInt();
        this.popContent = in.readString();
        this.popTitle = in.readString();
        this.updateTime = in.readLong();
    }

    public static final Parcelable.Creator<DownloadDistributeConfigBean> CREATOR = new Parcelable.Creator<DownloadDistributeConfigBean>() {
        @Override
        public DownloadDistributeConfigBean createFromParcel(Parcel source) {
            return new DownloadDistributeConfigBean(source);
        }

        @Override
        public DownloadDistributeConfigBean[] newArray(int size) {
            return new DownloadDistributeConfigBean[size];
        }
    };
}
