/*
 * Pairs an integer tag with a display name and supports Parcelable transfer by writing the int
 * then the string and reading them back in the same order.
 */
package com.zenneto.app.bean.game.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class GameFlagBean implements Parcelable {
    public int tag;
    public String name;

    public GameFlagBean(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tag);
        dest.writeString(this.name);
    }
    /**
     * The no-argument constructor leaves tag at 0 and name null; the Parcel constructor must read
     * exactly what writeToParcel wrote, int first.
     */
    public GameFlagBean() {}
    public GameFlagBean(Parcel in) {
        this.tag = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<GameFlagBean> CREATOR = new Parcelable.Creator<GameFlagBean>() {
        @Override
        public GameFlagBean createFromParcel(Parcel source) {
            return new GameFlagBean(source);
        }

        @Override
        public GameFlagBean[] newArray(int size) {
            return new GameFlagBean[size];
        }
    };
}
