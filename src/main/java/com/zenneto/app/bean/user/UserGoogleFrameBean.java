/*
 * Describes one game entry: its version info, id, name, package name and icon, carried through a
 * Parcel. The version info is nested as its own Parcelable. icon is not written to the parcel, so
 * a bean rebuilt from a Parcel has icon left at its initial empty string.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.VersionInfo;

public class UserGoogleFrameBean extends BaseBean implements Parcelable {

    public UserGoogleFrameBean () {

    }


    public VersionInfo gameVersion;
    public int gameId;
    public String gameName;
    public String gamePackageName;
    public String icon = "";

    public UserGoogleFrameBean(Parcel in) {
        // VersionInfo's class loader lets the Parcel find that type's CREATOR. The read order
        // matches the order writeToParcel writes.
        gameVersion = in.readParcelable(VersionInfo.class.getClassLoader());
        gameId = in.readInt();
        gameName = in.readString();
        gamePackageName = in.readString();
    }

    public static final Creator<UserGoogleFrameBean> CREATOR = new Creator<UserGoogleFrameBean>() {
        @Override
        public UserGoogleFrameBean createFromParcel(Parcel in) {
            return new UserGoogleFrameBean(in);
        }

        @Override
        public UserGoogleFrameBean[] newArray(int size) {
            return new UserGoogleFrameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(gameVersion, flags);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeString(gamePackageName);
    }

}
