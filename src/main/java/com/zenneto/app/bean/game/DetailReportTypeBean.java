/*
 * Describes one report category by id, name, code, enabled flag and sort order. It flattens the
 * category to a Parcel and rebuilds it, with the writer and the Parcel constructor using the same
 * field order.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class DetailReportTypeBean extends BaseBean implements Parcelable {

    public int id = 0;
    public String name = "";
    public int code;//国服code
    public boolean enable;//是否可用，可用true，不可用false
    public int order;//排序，数字越小越靠前

    public static final Creator<DetailReportTypeBean> CREATOR = new Creator<DetailReportTypeBean>() {
        @Override
        public DetailReportTypeBean createFromParcel(Parcel in) {
            return new DetailReportTypeBean(in);
        }

        @Override
        public DetailReportTypeBean[] newArray(int size) {
            return new DetailReportTypeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(code);
        // A Parcel here stores the boolean as one byte, 1 or 0. The reader treats any non-zero
        // byte as true, so both sides must keep writing and reading a byte at this position.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(order);
    }

    public DetailReportTypeBean() {
    }

    public DetailReportTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readInt();
        enable = in.readByte() != 0;
        order = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
