/*
 * Describes one game picture: the game and version it belongs to, its image link and its pixel
 * size. It is sent through a Parcel with the fixed field order shared by writeToParcel and the
 * Parcel constructor.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 游戏图片信息
 */
public class GamePictureBean extends BaseBean implements Parcelable {

    /**
     * 属于哪个游戏的图片
     */
    public int gameId = 0;
    /**
     * 图片的id
     */
    public int id = 0;
    /**
     * 图片高
     */
    public int height = 0;
    /**
     * 图片链接src
     */
    public String src = "";
    /**
     * 图片宽
     */
    public int width = 0;
    /**
     * 属于哪个版本的图片
     */
    public int versionId = 0;

    public static final Creator<GamePictureBean> CREATOR = new Creator<GamePictureBean>() {
        @Override
        public GamePictureBean createFromParcel(Parcel in) {
            return new GamePictureBean(in);
        }

        @Override
        public GamePictureBean[] newArray(int size) {
            return new GamePictureBean[size];
        }
    };

    public GamePictureBean() {
        super();
    }


    /**
     * The written order is gameId, id, versionId, src, height, width, which differs from the
     * declaration order; the Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeInt(id);
        dest.writeInt(versionId);
        dest.writeString(src);
        dest.writeInt(height);
        dest.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GamePictureBean(Parcel in) {
        gameId = in.readInt();
        id = in.readInt();
        versionId = in.readInt();
        src = in.readString();
        height = in.readInt();
        width = in.readInt();
    }
}
