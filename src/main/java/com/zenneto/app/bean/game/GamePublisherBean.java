/*
 * Holds a publisher's id, name, status and creation time. Equality depends on the id alone, and
 * the object travels through a Parcel in a fixed field order.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 发布商信息
 *
 */
public class GamePublisherBean extends BaseBean implements Parcelable {
    /**
     * 创建时间
     */
    public long createTime = 0L;
    /**
     * id
     */
    public int id = 0;
    /**
     * 发布商的状态
     */
    public String status = "";



    /**
     * 发布商的名字
     */
    public String name = "";

    public static final Creator<GamePublisherBean> CREATOR = new Creator<GamePublisherBean>() {
        @Override
        public GamePublisherBean createFromParcel(Parcel in) {
            return new GamePublisherBean(in);
        }

        @Override
        public GamePublisherBean[] newArray(int size) {
            return new GamePublisherBean[size];
        }
    };

    public GamePublisherBean() {
        super();
    }


    @Override
    public boolean equals(Object obj) {
        // Only ids are compared, so two publishers with the same id but different names are equal,
        // and two default instances with id 0 are equal to each other.
        if (obj instanceof GamePublisherBean) {
            return ((GamePublisherBean) obj).id == id;
        }
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, int, string, string; the Parcel constructor must read the same types in
        // the same order.
        dest.writeLong(createTime);
        dest.writeInt(id);
        dest.writeString(status);
        dest.writeString(name);
    }

    public GamePublisherBean(Parcel in) {
        createTime = in.readLong();
        id = in.readInt();
        status = in.readString();
        name = in.readString();
    }
}
