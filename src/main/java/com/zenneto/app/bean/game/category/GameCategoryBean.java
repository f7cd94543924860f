/*
 * Holds one game category (id, name, status, creation time) and passes it as a Parcelable. Two
 * instances count as equal when their ids match. The four fields are parceled in a fixed order
 * that the Parcel constructor mirrors.
 */
package com.zenneto.app.bean.game.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * @描述: 游戏分类bean
 *
 */

public class GameCategoryBean extends BaseBean implements Parcelable {
    public long createTime = 0;

    public int id = 0;
    public String status = "";
    public String name = "";

    public GameCategoryBean() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GameCategoryBean) {
            return ((GameCategoryBean) obj).id == id;
        }
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: createTime, id, status, name.
        dest.writeLong(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.status);
        dest.writeString(this.name);
    }

    /**
     * Reads in writeToParcel's order; any field added later must go at the same position on both
     * sides.
     */
    public GameCategoryBean(Parcel in) {
        this.createTime = in.readLong();
        this.id = in.readInt();
        this.status = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<GameCategoryBean> CREATOR = new Parcelable.Creator<GameCategoryBean>() {
        @Override
        public GameCategoryBean createFromParcel(Parcel source) {
            return new GameCategoryBean(source);
        }

        @Override
        public GameCategoryBean[] newArray(int size) {
            return new GameCategoryBean[size];
        }
    };
}
