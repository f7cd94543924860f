/*
 * Holds one contact entry for a game, with a name, its contact text, an id, a status and create
 * and update times. It moves the entry through a Parcel in one shared order.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 游戏联系信息
 */
public class GameContactBean implements Parcelable {

    public long createTime;
    public int id;
    public String name;           // 游戏联系信息名称，如“游戏官网”
    public String contactInfo;    // 游戏联系信息内容
    public int status;
    public long updateTime;

    public static final Creator<GameContactBean> CREATOR = new Creator<GameContactBean>() {
        @Override
        public GameContactBean createFromParcel(Parcel in) {
            return new GameContactBean(in);
        }

        @Override
        public GameContactBean[] newArray(int size) {
            return new GameContactBean[size];
        }
    };

    /**
     * The write order starts with contactInfo rather than following the declaration order. The
     * Parcel constructor reads in this same order, so the two must always change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactInfo);
        dest.writeLong(createTime);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeLong(updateTime);
    }

    public GameContactBean() {
    }

    public GameContactBean(Parcel in) {
        contactInfo = in.readString();
        createTime = in.readLong();
        id = in.readInt();
        name = in.readString();
        status = in.readInt();
        updateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
