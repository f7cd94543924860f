/*
 * Carries an age-group configuration result made of a real-name flag plus a list of per-group
 * entries, each of which is itself Parcelable. The outer writeToParcel writes the flag as a byte
 * and then the list. The outer Parcel constructor rebuilds the list through the nested CREATOR, so
 * both classes must keep their write and read orders in step.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

import java.util.List;

public class AgeGroupConfigResultBean extends BaseBean implements Parcelable {
    public boolean associateRealNameAuth = false;
    public List<AgeGroupConfigBean> list;

    public AgeGroupConfigResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go through the Parcel as a byte; on reading, any nonzero byte counts as true.
        dest.writeByte(this.associateRealNameAuth ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
    }

    public AgeGroupConfigResultBean(Parcel in) {
        this.associateRealNameAuth = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.list = in.createTypedArrayList(AgeGroupConfigBean.CREATOR);
    }

    public static final Parcelable.Creator<AgeGroupConfigResultBean> CREATOR = new Parcelable.Creator<AgeGroupConfigResultBean>() {
        @Override
        public AgeGroupConfigResultBean createFromParcel(Parcel source) {
            return new AgeGroupConfigResultBean(source);
        }

        @Override
        public AgeGroupConfigResultBean[] newArray(int size) {
            return new AgeGroupConfigResultBean[size];
        }
    };

    public static class AgeGroupConfigBean implements Parcelable {

        public int ageGroup;
        public int articleId;
        public long createTime;
        public int id;
        public int status = 1; // 为 2 时表示开启用户年龄分组

        /**
         * True only when status is exactly 2: with the default status of 1 a fresh entry reports
         * false, and 3 also reports false.
         */
        public boolean openGameAgeGroup(){
            return status == 2;
        }

        public AgeGroupConfigBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ageGroup);
            dest.writeInt(this.articleId);
            dest.writeLong(this.createTime);
            dest.writeInt(this.id);
            dest.writeInt(this.status);
        }

        /**
         * Field order here mirrors writeToParcel: int, int, long, int, int.
         */
        public AgeGroupConfigBean(Parcel in) {
            this.ageGroup = in.readInt();
            this.articleId = in.readInt();
            this.createTime = in.readLong();
            this.id = in.readInt();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<AgeGroupConfigBean> CREATOR = new Parcelable.Creator<AgeGroupConfigBean>() {
            @Override
            public AgeGroupConfigBean createFromParcel(Parcel source) {
                return new AgeGroupConfigBean(source);
            }

            @Override
            public AgeGroupConfigBean[] newArray(int size) {
                return new AgeGroupConfigBean[size];
            }
        };
    }
}
