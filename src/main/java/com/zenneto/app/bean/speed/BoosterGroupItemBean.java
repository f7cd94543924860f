/*
 * Describes one server group: its connection type, server counts, connection and user totals, and
 * success rates over three time windows. It moves between Android components as a Parcel. Two
 * shared sentinel instances stand for the no-channel and best-channel choices. They set only an id
 * and a label, so every statistic field on them stays at its default.
 */
package com.zenneto.app.bean.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class BoosterGroupItemBean implements Parcelable {


    /**
     * The two negative sentinel ids keep the special choices apart from each other.
     * NONE_CHANNEL_BEAN and BESTEST_CHANNEL_BEAN below carry them.
     */
    public static final int CHANNEL_NONE = -1;

    public static final int CHANNEL_BESTEST = -2;

    /**
     * These are shared static instances with public fields, so any write to them changes the value
     * seen by every other user of the constant.
     */
    public static final BoosterGroupItemBean NONE_CHANNEL_BEAN = new BoosterGroupItemBean(CHANNEL_NONE, "不加速");

    public static final BoosterGroupItemBean BESTEST_CHANNEL_BEAN = new BoosterGroupItemBean(CHANNEL_BESTEST, "最优");


    /**
     * Leaves every field at its Java default: strings null, numbers zero.
     */
    public BoosterGroupItemBean () {

    }

    public BoosterGroupItemBean (int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String connectionType;

    public long createTime;

    public int enableServerQuantity;

    public int id;

    public String name;

    public int relServerQuantity;

    public int totalMaxConnections;

    public int totalPersonCount;

    public int totalSuccessPercent1hour;

    public int totalSuccessPercent24hour;

    public int totalSuccessPercent5min;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * needs the same change on both sides, or every later value is read from the wrong slot.
     */
    public BoosterGroupItemBean(Parcel in) {
        connectionType = in.readString();
        createTime = in.readLong();
        enableServerQuantity = in.readInt();
        id = in.readInt();
        name = in.readString();
        relServerQuantity = in.readInt();
        totalMaxConnections = in.readInt();
        totalPersonCount = in.readInt();
        totalSuccessPercent1hour = in.readInt();
        totalSuccessPercent24hour = in.readInt();
        totalSuccessPercent5min = in.readInt();
    }

    public static final Creator<BoosterGroupItemBean> CREATOR = new Creator<BoosterGroupItemBean>() {
        @Override
        public BoosterGroupItemBean createFromParcel(Parcel in) {
            return new BoosterGroupItemBean(in);
        }

        @Override
        public BoosterGroupItemBean[] newArray(int size) {
            return new BoosterGroupItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createTime is the only long. Its write and read types must match, or the ints that
        // follow are misread.
        dest.writeString(connectionType);
        dest.writeLong(createTime);
        dest.writeInt(enableServerQuantity);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(relServerQuantity);
        dest.writeInt(totalMaxConnections);
        dest.writeInt(totalPersonCount);
        dest.writeInt(totalSuccessPercent1hour);
        dest.writeInt(totalSuccessPercent24hour);
        dest.writeInt(totalSuccessPercent5min);
    }
}
