/*
 * Describes one helper-page category entry (game, title, icon, type code, tips) that is passed
 * between components as a Parcelable. Its parcel order differs from the field declaration order:
 * icon, id, title, type and mGameType come first, then the strings. The Parcel constructor follows
 * the write order, not the declaration order. gameId is a String here, unlike the int gameId of
 * GameHelperItemBean.
 */
package com.zenneto.app.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 辅助页项目类型bean
 */

public class GameHelperTypeItemBean extends BaseBean implements Parcelable {

    public String gameId;
    public String gameName;
    public String icon;
    public int id;
    public String packageName;
    public String title;
    /**
     * Starts empty, but a parcel round trip restores whatever was written, including null.
     */
    public String friendlyTips = "";
    public int type;
    public int mGameType;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follow this order, not the declaration order, when adding fields; the Parcel constructor
     * must read them in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.mGameType);
        dest.writeString(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.packageName);
        dest.writeString(this.friendlyTips);
    }

    public GameHelperTypeItemBean() {
    }

    public GameHelperTypeItemBean(Parcel in) {
        this.icon = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.mGameType = in.readInt();
        this.gameId = in.readString();
        this.gameName = in.readString();
        this.packageName = in.readString();
        this.friendlyTips = in.readString();
    }

    public static final Creator<GameHelperTypeItemBean> CREATOR = new Creator<GameHelperTypeItemBean>() {
        @Override
        public GameHelperTypeItemBean createFromParcel(Parcel source) {
            return new GameHelperTypeItemBean(source);
        }

        @Override
        public GameHelperTypeItemBean[] newArray(int size) {
            return new GameHelperTypeItemBean[size];
        }
    };
}
