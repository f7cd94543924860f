/*
 * Holds one assist-plugin category (creation time, id, name, ordering) and makes it Parcelable by
 * writing a long, an int, a string and an int, then reading them back in that order.
 */
package com.zenneto.app.bean.game.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class AssistPlugCategoryItemBean extends BaseBean implements Parcelable {

    public long createTime;
    public int id;
    public String name;
    public int ordering;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads in exactly this sequence; reordering either side without the
     * other misassigns values or desynchronises the remaining reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.ordering);
    }

    public AssistPlugCategoryItemBean() {
    }

    public AssistPlugCategoryItemBean(Parcel in) {
        this.createTime = in.readLong();
        this.id = in.readInt();
        this.name = in.readString();
        this.ordering = in.readInt();
    }

    public static final Parcelable.Creator<AssistPlugCategoryItemBean> CREATOR = new Parcelable.Creator<AssistPlugCategoryItemBean>() {
        @Override
        public AssistPlugCategoryItemBean createFromParcel(Parcel source) {
            return new AssistPlugCategoryItemBean(source);
        }

        @Override
        public AssistPlugCategoryItemBean[] newArray(int size) {
            return new AssistPlugCategoryItemBean[size];
        }
    };
}
