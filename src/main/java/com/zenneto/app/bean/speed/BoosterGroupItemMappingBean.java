/*
 * Links a package name to a game id and game name plus a record id, and carries them across a
 * Parcel.
 */
package com.zenneto.app.bean.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class BoosterGroupItemMappingBean implements Parcelable {


    public String packageName;

    public int gameId;

    public String gameName;

    public int id;

    public BoosterGroupItemMappingBean() {

    }


    /**
     * Reads string, int, string, int, which is the same sequence writeToParcel emits. Any change
     * to one side must be mirrored on the other, or gameName and id pick up the wrong values.
     */
    public BoosterGroupItemMappingBean(Parcel in) {
        packageName = in.readString();
        gameId = in.readInt();
        gameName = in.readString();
        id = in.readInt();
    }

    public static final Creator<BoosterGroupItemMappingBean> CREATOR = new Creator<BoosterGroupItemMappingBean>() {
        @Override
        public BoosterGroupItemMappingBean createFromParcel(Parcel in) {
            return new BoosterGroupItemMappingBean(in);
        }

        @Override
        public BoosterGroupItemMappingBean[] newArray(int size) {
            return new BoosterGroupItemMappingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeInt(id);
    }
}
