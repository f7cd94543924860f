/*
 * Holds the locally tracked version details of a game and parcels them field by field. Download
 * URLs are built by appending versionId to the download base URL. The version name is formatted
 * through DeviceInfo after initialising it. The boxed state value reports 1 whenever it is unset.
 */
package com.zenneto.app.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.util.DeviceInfo;

public class GameSpeedLocalBean implements Parcelable {

    public long fileSize;
    public int gameId;
    public String icon;
    public int versionCode;
    public int versionId;
    public int versionType = 2;
    public int versionFileType;
    public int gift;
    public String versionName;
    public String sign;
    public String gameName;
    public int speedSpecialTipFlag = 1;
    public String speedSpecialTip = "";

    public GameSpeedLocalBean() {
    }

    public String getDownUrl() {
        // The id is concatenated directly, so a versionId of 57 gives the base URL followed by
        // "57".
        return ApiUrls.getDownloadApkUrl() + versionId;
    }

    /**
     * Boxed so that an unset value can be told apart. Both the getter and writeToParcel substitute
     * 1 for null.
     */
    public Integer icpLwbaState;

    public int getIcpLwbaState() {
        if (icpLwbaState == null) {
            return 1;
        }
        return icpLwbaState;
    }

    public String getVersionName() {
        // init runs before every formatting call, so formatting does not rely on DeviceInfo having
        // been initialised elsewhere.
        DeviceInfo.getInstance().init();
        return DeviceInfo.formatVersion(versionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor's reads exactly.
        dest.writeLong(fileSize);
        dest.writeInt(gameId);
        dest.writeString(icon);
        dest.writeInt(versionCode);
        dest.writeInt(versionId);
        dest.writeInt(versionType);
        dest.writeInt(versionFileType);
        dest.writeInt(gift);
        dest.writeString(versionName);
        dest.writeString(sign);
        dest.writeString(gameName);
        dest.writeInt(speedSpecialTipFlag);
        dest.writeString(speedSpecialTip);
        // Null is written as 1, so after a parcel round trip icpLwbaState is never null.
        dest.writeInt(icpLwbaState == null ? 1 : icpLwbaState);

    }

    public GameSpeedLocalBean(Parcel in) {
        fileSize = in.readLong();
        gameId = in.readInt();
        icon = in.readString();
        versionCode = in.readInt();
        versionId = in.readInt();
        versionType = in.readInt();
        versionFileType = in.readInt();
        gift = in.readInt();
        versionName = in.readString();
        sign = in.readString();
        gameName = in.readString();
        speedSpecialTipFlag = in.readInt();
        speedSpecialTip = in.readString();
        // readInt is autoboxed, so the restored value is always non-null.
        icpLwbaState = in.readInt();
    }

    public static final Creator<GameSpeedLocalBean> CREATOR = new Creator<GameSpeedLocalBean>() {
        @Override
        public GameSpeedLocalBean createFromParcel(Parcel in) {
            return new GameSpeedLocalBean(in);
        }

        @Override
        public GameSpeedLocalBean[] newArray(int size) {
            return new GameSpeedLocalBean[size];
        }
    };
}
