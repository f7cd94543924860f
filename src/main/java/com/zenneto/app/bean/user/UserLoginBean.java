/*
 * Holds a login result: user id, token, phone-binding flag, display name, first-login and platform
 * codes, open id, phone, and the pending-deletion flag. It can be filled from a JSONObject, copied
 * in place from another instance with update, reset with clear, and carried through a Parcel.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

import org.json.JSONObject;

public class UserLoginBean extends BaseBean implements Parcelable {


    public String userId = "";

    public String userToken = "";

    public int bindPhone = 0;

    public String displayName = "";

    public int firstLogin;

    public int platform;

    public String openId;
    public String userPhone;
    public int loginAfterApplyDestroy;//0 非注销，1 申请注销


    public boolean isLoginAfterApplyDestroy() {
        return loginAfterApplyDestroy == 1;
    }


    public UserLoginBean() {

    }

    /**
     * optString and optInt return an empty string and 0 for missing keys, so absent fields become
     * empty or zero instead of throwing. userPhone is not read here and stays null, and
     * loginAfterApplyDestroy stays 0.
     */
    public UserLoginBean(JSONObject jsonObject) {
        userId = jsonObject.optString("userId");
        userToken = jsonObject.optString("userToken");
        bindPhone = jsonObject.optInt("bindPhone");
        displayName = jsonObject.optString("displayName");
        firstLogin = jsonObject.optInt("firstLogin");
        platform = jsonObject.optInt("platform");
        openId = jsonObject.optString("openId");
    }


    /**
     * Copies field by field, so existing references to this bean see the new login. A null
     * argument throws NullPointerException.
     */
    public void update(UserLoginBean userLoginBean) {
        userId = userLoginBean.userId;
        userToken = userLoginBean.userToken;
        bindPhone = userLoginBean.bindPhone;
        displayName = userLoginBean.displayName;
        firstLogin = userLoginBean.firstLogin;
        platform = userLoginBean.platform;
        openId = userLoginBean.openId;
        userPhone = userLoginBean.userPhone;
        loginAfterApplyDestroy = userLoginBean.loginAfterApplyDestroy;
    }


    public void clear() {
        userId = "";
        userToken = "";
        bindPhone = 0;
        displayName = "";
        firstLogin = 0;
        platform = 0;
        // openId goes back to null, its uninitialised default, while the other strings become
        // empty.
        openId = null;
        userPhone = "";
        loginAfterApplyDestroy = 0;
    }


    /**
     * Reads openId before platform, the same order writeToParcel uses, which differs from the
     * field declaration order. Keep both sides aligned, or platform and the strings after it are
     * misread.
     */
    public UserLoginBean(Parcel in) {
        userId = in.readString();
        userToken = in.readString();
        bindPhone = in.readInt();
        displayName = in.readString();
        firstLogin = in.readInt();
        openId = in.readString();
        platform = in.readInt();
        userPhone = in.readString();
        loginAfterApplyDestroy = in.readInt();
    }

    public static final Creator<UserLoginBean> CREATOR = new Creator<UserLoginBean>() {
        @Override
        public UserLoginBean createFromParcel(Parcel in) {
            return new UserLoginBean(in);
        }

        @Override
        public UserLoginBean[] newArray(int size) {
            return new UserLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userToken);
        dest.writeInt(bindPhone);
        dest.writeString(displayName);
        dest.writeInt(firstLogin);
        dest.writeString(openId);
        dest.writeInt(platform);
        dest.writeString(userPhone);
        dest.writeInt(loginAfterApplyDestroy);
    }
}
