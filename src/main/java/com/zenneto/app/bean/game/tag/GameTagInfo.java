package com.zenneto.app.bean.game.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.bean.home.HomeNewRecommendBean;


/**
 * 游戏标签. Parcelable for the "data" extra of the tag pages.
 */
public class GameTagInfo extends BaseBean implements Parcelable {

    public int id;
    public String name;
    public String description;
    public String image;

    public GameTagInfo() {
    }

    /**
     * A home category cell points at its tag through foreignId and foreignName.
     */
    public static GameTagInfo buildBean(HomeIndexAreaItem item) {
        GameTagInfo tagInfo = new GameTagInfo();
        tagInfo.id = item.foreignId;
        tagInfo.name = item.foreignName;
        return tagInfo;
    }

    /**
     * A home row's title opens the tag the row is built from: foreignId with the row's name.
     */
    public static GameTagInfo buildBean(HomeNewRecommendBean bean) {
        GameTagInfo tagInfo = new GameTagInfo();
        tagInfo.id = bean.foreignId;
        tagInfo.name = bean.name;
        return tagInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.image);
    }

    public GameTagInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<GameTagInfo> CREATOR = new Parcelable.Creator<GameTagInfo>() {
        @Override
        public GameTagInfo createFromParcel(Parcel source) {
            return new GameTagInfo(source);
        }

        @Override
        public GameTagInfo[] newArray(int size) {
            return new GameTagInfo[size];
        }
    };
}
