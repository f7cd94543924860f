/*
 * Describes one region of a game. Each flag uses 1 for no and 2 for yes, and the boolean accessors
 * test only for 2, so the defaults of 1 and any unknown value read as false. Region objects are
 * parceled in a fixed field order and are read back into GameInfoAndTagBean's region list.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区信息
 */
public class RegionInfo implements Parcelable {

    /**
     * 区域映射id
     */
    public int mappingId = 0;
    /**
     * 所属大区
     */
    public String belongRegion = "";
    /**
     * 是否可以被推荐 1：不推荐 2：推荐
     */
    public int recommendFlag = 1;
    /**
     * 是否为免费区 1：否 2：是
     */
    public int limitFreeFlag = 1;
    /**
     * 伪加速区标识 1：正常加速 2：属于伪加速区
     */
    public int fakeSpeedFlag = 1;


    /**
     * Vip线路
     */
    public int vipLineFlag = 1;

    /**
     * Only 2 means a VIP line; the same rule holds for the free, fake-speed and recommend checks
     * below.
     */
    public boolean isVipFlag() {
        return vipLineFlag == 2;
    }

    public boolean isFreeFlag() {
        return limitFreeFlag == 2;
    }

    public boolean isFakeSpeed() {
        return fakeSpeedFlag == 2;
    }

    public boolean isRecommendFlag() {
        return recommendFlag == 2;
    }

    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel in) {
            return new RegionInfo(in);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };

    public RegionInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in RegionInfo(Parcel).
        dest.writeInt(mappingId);
        dest.writeString(belongRegion);
        dest.writeInt(recommendFlag);
        dest.writeInt(limitFreeFlag);
        dest.writeInt(fakeSpeedFlag);
        dest.writeInt(vipLineFlag);
    }

    public RegionInfo(Parcel in) {
        mappingId = in.readInt();
        belongRegion = in.readString();
        recommendFlag = in.readInt();
        limitFreeFlag = in.readInt();
        fakeSpeedFlag = in.readInt();
        vipLineFlag = in.readInt();
    }
}
