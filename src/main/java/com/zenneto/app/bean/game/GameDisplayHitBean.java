/*
 * Carries one hit record for a game: coupon name, game id, name and icon, gift type, hit id, share
 * link and granted speed time. It passes the record through a Parcel in a fixed order, and
 * toString prints all eight fields.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDisplayHitBean implements Parcelable {

    public String couponName;
    public String gameIconUrl;
    public int gameId;
    public String gameName;
    public int giftType;                 // 1 钢化膜
    public int hitId;
    public String shareUrl;
    /**
     * 赠送的加速时间 单位：秒
     */
    public int grantSpeedTime;


    public static final Creator<GameDisplayHitBean> CREATOR = new Creator<GameDisplayHitBean>() {
        @Override
        public GameDisplayHitBean createFromParcel(Parcel in) {
            return new GameDisplayHitBean(in);
        }

        @Override
        public GameDisplayHitBean[] newArray(int size) {
            return new GameDisplayHitBean[size];
        }
    };

    /**
     * String fields are wrapped in single quotes, and a null string prints as the word null inside
     * them, for example couponName='null'. Int fields print bare.
     */
    @Override
    public String toString() {
        return "GameDisplayHitBean{" +
                "couponName='" + couponName + '\'' +
                ", gameIconUrl='" + gameIconUrl + '\'' +
                ", gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", giftType=" + giftType +
                ", hitId=" + hitId +
                ", shareUrl='" + shareUrl + '\'' +
                ", grantSpeedTime=" + grantSpeedTime +
                '}';
    }

    /**
     * Writes eight values in a fixed sequence. The Parcel constructor reads the same sequence, so
     * a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponName);
        dest.writeString(gameIconUrl);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeInt(giftType);
        dest.writeInt(hitId);
        dest.writeString(shareUrl);
        dest.writeInt(grantSpeedTime);
    }

    public GameDisplayHitBean() {
    }

    public GameDisplayHitBean(Parcel in) {
        couponName = in.readString();
        gameIconUrl = in.readString();
        gameId = in.readInt();
        gameName = in.readString();
        giftType = in.readInt();
        hitId = in.readInt();
        shareUrl = in.readString();
        grantSpeedTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
