/*
 * Holds a praise popup's title, content, two button texts, status, id and timestamps, and passes
 * it as a Parcelable. writeToParcel and the Parcel constructor handle the eight fields in one
 * shared order, and CREATOR gives the platform that constructor.
 */
package com.zenneto.app.bean.game.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 描述: 点赞弹窗
 *
 */
public class PraisePopupBean extends BaseBean implements android.os.Parcelable {

    public String cancelButtonCopywriting;
    public long createTime;
    public String forwardButtonCopywriting;
    public int id;
    public String popupContent;
    public int popupStatus;
    public String popupTitle;
    public long updateTime;

    public PraisePopupBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the Parcel constructor
        // exactly; a mismatch makes later reads take a long or int where a string was written.
        dest.writeString(this.cancelButtonCopywriting);
        dest.writeLong(this.createTime);
        dest.writeString(this.forwardButtonCopywriting);
        dest.writeInt(this.id);
        dest.writeString(this.popupContent);
        dest.writeInt(this.popupStatus);
        dest.writeString(this.popupTitle);
        dest.writeLong(this.updateTime);
    }

    /**
     * Reads back in writeToParcel's order; a field added on one side only shifts every later
     * value.
     */
    public PraisePopupBean(Parcel in) {
        this.cancelButtonCopywriting = in.readString();
        this.createTime = in.readLong();
        this.forwardButtonCopywriting = in.readString();
        this.id = in.readInt();
        this.popupContent = in.readString();
        this.popupStatus = in.readInt();
        this.popupTitle = in.readString();
        this.updateTime = in.readLong();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<PraisePopupBean> CREATOR = new Parcelable.Creator<PraisePopupBean>() {
        @Override
        public PraisePopupBean createFromParcel(Parcel source) {
            return new PraisePopupBean(source);
        }

        @Override
        public PraisePopupBean[] newArray(int size) {
            return new PraisePopupBean[size];
        }
    };
}
