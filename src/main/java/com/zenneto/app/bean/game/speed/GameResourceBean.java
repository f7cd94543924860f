/*
 * Describes one downloadable game resource package: its URL, size, directory, package names,
 * version, file signature, status and timestamps. It travels as a Parcelable, on its own or nested
 * as GameSpeedCCBean.resourcePackage, which reads it back with this class's loader. Unlike its
 * sibling beans it does not extend BaseBean. Sizes and timestamps are longs, and ids, status and
 * versionCode are ints.
 */
package com.zenneto.app.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class GameResourceBean implements Parcelable {

    public long createTime;
    public String dir;
    public String downloadUrl;
    public long fileSize;
    public int gameId;
    public int id;
    public String packageName;
    public String realPackageName;
    public long releaseTime;
    /**
     * 文件签名
     */
    public String sign;
    public int status;
    public long updateTime;
    public int versionCode;
    public String versionName;

    /**
     * The write order matches the field declaration order, and the Parcel constructor reads in
     * that same order; the long and int widths must match on both sides too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeString(this.dir);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.fileSize);
        dest.writeInt(this.gameId);
        dest.writeInt(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.realPackageName);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.sign);
        dest.writeInt(this.status);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
    }

    public GameResourceBean() {
    }

    /**
     * Each read must use the same type and position as its write, for example readLong for
     * createTime and readInt for gameId.
     */
    public GameResourceBean(Parcel in) {
        this.createTime = in.readLong();
        this.dir = in.readString();
        this.downloadUrl = in.readString();
        this.fileSize = in.readLong();
        this.gameId = in.readInt();
        this.id = in.readInt();
        this.packageName = in.readString();
        this.realPackageName = in.readString();
        this.releaseTime = in.readLong();
        this.sign = in.readString();
        this.status = in.readInt();
        this.updateTime = in.readLong();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
    }

    /**
     * Found by readParcelable when a GameSpeedCCBean rebuilds its resourcePackage.
     */
    public static final Parcelable.Creator<GameResourceBean> CREATOR = new Parcelable.Creator<GameResourceBean>() {
        @Override
        public GameResourceBean createFromParcel(Parcel source) {
            return new GameResourceBean(source);
        }

        @Override
        public GameResourceBean[] newArray(int size) {
            return new GameResourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
