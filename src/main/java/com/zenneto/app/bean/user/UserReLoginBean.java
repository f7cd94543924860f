/*
 * Records a forced sign-out: its time, account name and a type code, carried through a Parcel.
 * mType defaults to 0, the value of LOGOUT_ACCOUNT_SQUEEZE.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class UserReLoginBean extends BaseBean implements Parcelable {

    public final static int LOGOUT_ACCOUNT_SQUEEZE = 0;//账号顶号

    public final static int LOGOUT_TOKEN_EXPIRED = 1;//令牌过期


    //退出的时间
    public String time;
    //退出的账号
    public String nickName;
    //退出类型
    public int mType = 0;

    public UserReLoginBean() {

    }

    /**
     * Reads two strings, then the int type, in the order writeToParcel writes them. time stays a
     * string, so no date parsing happens here.
     */
    public UserReLoginBean(Parcel in) {
        time = in.readString();
        nickName = in.readString();
        mType = in.readInt();
    }

    public static final Creator<UserReLoginBean> CREATOR = new Creator<UserReLoginBean>() {
        @Override
        public UserReLoginBean createFromParcel(Parcel in) {
            return new UserReLoginBean(in);
        }

        @Override
        public UserReLoginBean[] newArray(int size) {
            return new UserReLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(nickName);
        dest.writeInt(mType);
    }
}
