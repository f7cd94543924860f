/*
 * Packs three int readings of a running speed-up into a Parcelable so they can be sent between
 * processes. The constructor and writeToParcel both handle ms, lostPoint and upPoint in that
 * order.
 */
package com.ss.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Network quality of a running speed-up: delay in ms, the weighted loss score and the speed-up
 * score, sent with the com.zenneto_VPN_PING broadcast.
 */
public class VPNNetStatusBean implements Parcelable {
    public int ms;
    public int lostPoint;
    public int upPoint;

    public VPNNetStatusBean() {
    }

    public VPNNetStatusBean(Parcel in) {
        ms = in.readInt();
        lostPoint = in.readInt();
        upPoint = in.readInt();
    }

    public int getMs() {
        return ms;
    }

    public int getLostPoint() {
        return lostPoint;
    }

    public int getUpPoint() {
        return upPoint;
    }

    public static final Creator<VPNNetStatusBean> CREATOR = new Creator<VPNNetStatusBean>() {
        @Override
        public VPNNetStatusBean createFromParcel(Parcel in) {
            return new VPNNetStatusBean(in);
        }

        @Override
        public VPNNetStatusBean[] newArray(int size) {
            return new VPNNetStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as the constructor's reads. All three fields are ints, so
        // swapping two writes would swap their values without any error.
        dest.writeInt(ms);
        dest.writeInt(lostPoint);
        dest.writeInt(upPoint);
    }
}
