/*
 * Carries one announcement, with its title, content, button text, time stamps and status codes,
 * and lets it pass between Android components as a Parcel. writeToParcel and the Parcel
 * constructor share a single field order.
 */
package com.zenneto.app.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenneto.app.bean.BaseBean;

public class AnnouncementNoticeBean extends BaseBean implements Parcelable {

    public String buttonName;
    public String content;
    public long createTime;
    public int deleteFlag;
    public long endTime;
    public int id;
    public int sendStatus;
    public long sendTime;
    public long startTime;
    public String title;

    /**
     * This order is the Parcel layout. Strings, longs and ints are interleaved, so the Parcel
     * constructor must read exactly these types in exactly this order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.buttonName);
        parcel.writeString(this.content);
        parcel.writeLong(this.createTime);
        parcel.writeInt(this.deleteFlag);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.id);
        parcel.writeInt(this.sendStatus);
        parcel.writeLong(this.sendTime);
        parcel.writeLong(this.startTime);
        parcel.writeString(this.title);
    }

    public static final Creator<AnnouncementNoticeBean> CREATOR = new Creator<AnnouncementNoticeBean>() {

        @Override
        public AnnouncementNoticeBean createFromParcel(Parcel parcel) {
            return new AnnouncementNoticeBean(parcel);
        }

        @Override
        public AnnouncementNoticeBean[] newArray(int size) {
            return new AnnouncementNoticeBean[size];
        }
    };

    /**
     * Reads back in the order writeToParcel wrote. A string written as null comes back from
     * readString as null, so title, content and buttonName may be null after unparcelling.
     */
    public AnnouncementNoticeBean(Parcel in) {
        this.buttonName = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.deleteFlag = in.readInt();
        this.endTime = in.readLong();
        this.id = in.readInt();
        this.sendStatus = in.readInt();
        this.sendTime = in.readLong();
        this.startTime = in.readLong();
        this.title = in.readString();
    }

    public AnnouncementNoticeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
