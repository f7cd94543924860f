/*
 * Pairs a server group with its game mapping and parcels both as nested Parcelables, so each
 * member's own writeToParcel and Parcel constructor handle its fields.
 */
package com.zenneto.app.bean.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class BoosterGroupItemData implements Parcelable {


    public BoosterGroupItemBean boosterServerGroup;

    public BoosterGroupItemMappingBean mapping;

    public BoosterGroupItemData() {

    }

    public BoosterGroupItemData(Parcel in) {
        // Each nested read names the member's class loader so the Parcel can find its CREATOR. A
        // member that was null when written comes back as null.
        boosterServerGroup = in.readParcelable(BoosterGroupItemBean.class.getClassLoader());
        mapping = in.readParcelable(BoosterGroupItemMappingBean.class.getClassLoader());
    }

    public static final Creator<BoosterGroupItemData> CREATOR = new Creator<BoosterGroupItemData>() {
        @Override
        public BoosterGroupItemData createFromParcel(Parcel in) {
            return new BoosterGroupItemData(in);
        }

        @Override
        public BoosterGroupItemData[] newArray(int size) {
            return new BoosterGroupItemData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the read order in the Parcel constructor: group first, mapping second.
        dest.writeParcelable(boosterServerGroup, flags);
        dest.writeParcelable(mapping, flags);
    }



}
