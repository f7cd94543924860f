/*
 * Holds four integer settings and moves them across Android Parcels. writeToParcel and the Parcel
 * constructor handle the fields in the same fixed order, so the two must change together.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class AdConfigBean implements Parcelable {
    public int boosterAd;
    public int openScreenAd;
    public int isVipShowNew;
    public int isSkipAdShow;

    public AdConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.boosterAd);
        dest.writeInt(this.openScreenAd);
        dest.writeInt(this.isVipShowNew);
        dest.writeInt(this.isSkipAdShow);
    }

    /**
     * Reads the ints in exactly the order writeToParcel wrote them; reordering either side
     * silently swaps values between fields.
     */
    public AdConfigBean(Parcel in) {
        this.boosterAd = in.readInt();
        this.openScreenAd = in.readInt();
        this.isVipShowNew = in.readInt();
        this.isSkipAdShow = in.readInt();
    }

    public static final Parcelable.Creator<AdConfigBean> CREATOR = new Parcelable.Creator<AdConfigBean>() {
        @Override
        public AdConfigBean createFromParcel(Parcel source) {
            return new AdConfigBean(source);
        }

        @Override
        public AdConfigBean[] newArray(int size) {
            return new AdConfigBean[size];
        }
    };
}
