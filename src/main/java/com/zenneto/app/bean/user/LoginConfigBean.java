/*
 * Carries the settings for a login step: an operation code, a login type, whether the policy was
 * accepted, an invite code and a login record. Callers create it through Builder, whose chained
 * setters fill its own fields and whose build copies four of them into a new instance.
 * mUserLoginBean is not taken from the builder and stays null until assigned. The bean can then
 * travel in a Parcel, with the login record nested as its own Parcelable.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginConfigBean implements Parcelable {
    public int mOperation;
    public UserLoginBean mUserLoginBean;
    public int mLoginType;

    public boolean mIsAgreePolicy;
    public String mInviteCode;

    /**
     * Private, so instances come only from Builder.build or the Parcel constructor. Values are
     * copied at build time, so later changes to the builder do not reach a bean already built.
     */
    private LoginConfigBean(Builder builder) {
        mOperation = builder.mOperation;
        mLoginType = builder.mLoginType;
        mIsAgreePolicy = builder.mIsAgreePolicy;
        mInviteCode = builder.mInviteCode;
    }

    /**
     * Each setter returns the same builder so calls chain. Fields never set keep Java defaults: 0,
     * false and null.
     */
    public static final class Builder {
        public int mOperation;
        public int mLoginType;
        public boolean mIsAgreePolicy;
        public String mInviteCode;

        public Builder operations(int operation) {
            mOperation = operation;
            return this;
        }

        public Builder loginType(int login_type) {
            mLoginType = login_type;
            return this;
        }

        public Builder isAgreePolicy(boolean isAgreePolicy) {
            mIsAgreePolicy = isAgreePolicy;
            return this;
        }

        public Builder inviteCode(String invitecode) {
            mInviteCode = invitecode;
            return this;
        }

        public LoginConfigBean build() {
            return new LoginConfigBean(this);
        }


    }

    public LoginConfigBean(Parcel in) {
        mOperation = in.readInt();
        mUserLoginBean = in.readParcelable(UserLoginBean.class.getClassLoader());
        mLoginType = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        mIsAgreePolicy = in.readByte() != 0;
        mInviteCode = in.readString();
    }

    public static final Creator<LoginConfigBean> CREATOR = new Creator<LoginConfigBean>() {
        @Override
        public LoginConfigBean createFromParcel(Parcel in) {
            return new LoginConfigBean(in);
        }

        @Override
        public LoginConfigBean[] newArray(int size) {
            return new LoginConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOperation);
        // The nested record sits between the two ints. The Parcel constructor reads it in the same
        // slot, using UserLoginBean's class loader.
        dest.writeParcelable(mUserLoginBean, flags);
        dest.writeInt(mLoginType);
        dest.writeByte((byte) (mIsAgreePolicy ? 1 : 0));
        dest.writeString(mInviteCode);
    }

}
