/*
 * Holds a user's anti-addiction and real-name status, the number of times the details were
 * changed, the id card and name, a download-limit flag and the last check message, and carries
 * them through a Parcel. REAL_NAME_FAIL and REAL_NAME_SUC give names to the status values 0 and 1.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class UserAuthBean extends BaseBean implements Parcelable {


    public static final int REAL_NAME_FAIL = 0;

    public static final int REAL_NAME_SUC = 1;


    public int antiAddictionStatus;
    public int realNameAuthStatus;
    public int realNameAuthUpdateTimes;
    public String idCard;
    public String realName;
    public int userId;
    public int downloadLimitStatus;


    //实名认证结果信息
    public String authResultMsg = "";

    public UserAuthBean() {

    }


    /**
     * Field order must match writeToParcel exactly: three ints, two strings, two ints, then the
     * message string. Any mismatch shifts every later value.
     */
    public UserAuthBean(Parcel in) {
        antiAddictionStatus = in.readInt();
        realNameAuthStatus = in.readInt();
        realNameAuthUpdateTimes = in.readInt();
        idCard = in.readString();
        realName = in.readString();
        userId = in.readInt();
        downloadLimitStatus = in.readInt();
        authResultMsg = in.readString();
    }

    public static final Creator<UserAuthBean> CREATOR = new Creator<UserAuthBean>() {
        @Override
        public UserAuthBean createFromParcel(Parcel in) {
            return new UserAuthBean(in);
        }

        @Override
        public UserAuthBean[] newArray(int size) {
            return new UserAuthBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(antiAddictionStatus);
        dest.writeInt(realNameAuthStatus);
        dest.writeInt(realNameAuthUpdateTimes);
        dest.writeString(idCard);
        dest.writeString(realName);
        dest.writeInt(userId);
        dest.writeInt(downloadLimitStatus);
        dest.writeString(authResultMsg);
    }
}
