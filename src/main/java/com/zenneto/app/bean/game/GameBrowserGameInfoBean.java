/*
 * Describes a game entry: a nested game-and-tag info object, button labels for the downloaded and
 * not-downloaded states, a remark, a status and time stamps. It carries the entry across a Parcel
 * in a fixed field order.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 浏览器游戏info
 */
public class GameBrowserGameInfoBean extends BaseBean implements Parcelable {

    public int id;
    public int appId;
    public GameInfoAndTagBean appInfo;
    public long createTime;
    public long updateTime;
    public String downloadedBtnName;
    public String notDownloadBtnName;
    public String remark;
    public int status;


    public GameBrowserGameInfoBean() {
    }

    public static final Creator<GameBrowserGameInfoBean> CREATOR = new Creator<GameBrowserGameInfoBean>() {
        @Override
        public GameBrowserGameInfoBean createFromParcel(Parcel in) {
            return new GameBrowserGameInfoBean(in);
        }

        @Override
        public GameBrowserGameInfoBean[] newArray(int size) {
            return new GameBrowserGameInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(appId);
        // writeParcelable records the nested object's class name before its data, so appInfo must
        // itself be Parcelable. A null appInfo is written as a null marker and read back as null.
        dest.writeParcelable(appInfo, flags);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(downloadedBtnName);
        dest.writeString(notDownloadBtnName);
        dest.writeString(remark);
        dest.writeInt(status);
    }

    public GameBrowserGameInfoBean(Parcel in) {
        id = in.readInt();
        appId = in.readInt();
        // The nested type's class loader is passed so Android can find its CREATOR when rebuilding
        // it. This read must stay at the same position as the matching write in writeToParcel.
        appInfo = in.readParcelable(GameInfoAndTagBean.class.getClassLoader());
        createTime = in.readLong();
        updateTime = in.readLong();
        downloadedBtnName = in.readString();
        notDownloadBtnName = in.readString();
        remark = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
