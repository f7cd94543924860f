/*
 * Holds the signed-in user's profile, VIP state, speed-time and translate counters, real-name and
 * anti-addiction flags, and review flags, and carries them through a Parcel. Most int flags use 1
 * for on and 0 for off, and the boolean getters test for exactly 1, so any other value reads as
 * false. update(UserInfoBean) copies a fresh profile into this instance in place, while
 * update(UserSpeedTime) and the two single-int setters patch counters. setNickName routes a name
 * by account type, and clear resets every field to an empty or zero value.
 */
package com.zenneto.app.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class UserInfoBean extends BaseBean implements Parcelable {

    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_VIP = 2;

    public String headIcon;

    public String nickName;

    public String username;

    public int accountId;

    public String id;

    public String phone;


    /**
     * Compared against TYPE_NORMAL and TYPE_VIP. After clear it holds TYPE_NORMAL, which is 1, not
     * 0.
     */
    public int isVip;

    public int rechargeVip;

    public int remainingHour;

    public long endTime;

    public int buyTestVipFlag;

    public int bindInviter;

    public int remainSpeedTime;

    public int dayTaskAllFinish;

    public String weChatNickName;

    public String qqNickName;

    public String inviteCode;

    public int antiAddictionStatus;//是否开启防沉迷认证    1：开启 0：未开启

    public String realName = "";//实名信息
    public int age;//实名信息
    public String idCard = "";//实名信息
    public int realNameAuthStatus;//是否已完成实名认证 1：完成 0：未完成
    public int realNameAuthUpdateTimes;//实名认证信息已修改的次数 1：已修改 0：未修改
    public int downloadLimitStatus;

    public int hasDiscountCoupons;
    public int freeRemainingTranslateTimes;//免费的剩余字典划词次数
    public int remainingTranslateTimes;

    public int headIconFlag;//用户头像是否处于审核中 1：是 0：否
    public int nickNameFlag;//用户昵称是否处于审核中 1：是 0：否

    public boolean hasDiscountCoupons() {
        return hasDiscountCoupons == 1;
    }


    public boolean isShowAntiAddiction() {
        return antiAddictionStatus == 1;
    }

    public boolean isShowDownloadLimit() {
        return downloadLimitStatus == 1;
    }

    public boolean hasRealNameAuth() {
        return realNameAuthStatus == 1;
    }

    public boolean hasRealNameAuthModified() {
        return realNameAuthUpdateTimes == 1;
    }

    public boolean isHeadIconInCheck() {
        return headIconFlag == 1;
    }

    public boolean isNickNameInCheck() {
        return nickNameFlag == 1;
    }

    /**
     * Patches only the two speed-time fields and leaves every other field as it was. A null
     * argument throws NullPointerException when its fields are read.
     */
    public void update(UserSpeedTime userSpeedTime) {
        remainSpeedTime = userSpeedTime.remainSpeedTime;
        dayTaskAllFinish = userSpeedTime.dayTaskAllFinish;
    }

    public UserInfoBean() {

    }

    /**
     * Copies field by field, so code holding this instance sees the new values without swapping
     * references. remainSpeedTime and dayTaskAllFinish are not copied here; update(UserSpeedTime)
     * sets them. String fields take the other bean's references, so a null there becomes null
     * here.
     */
    public void update(UserInfoBean userInfoBean) {
        headIcon = userInfoBean.headIcon;
        nickName = userInfoBean.nickName;
        username = userInfoBean.username;
        accountId = userInfoBean.accountId;
        id = userInfoBean.id;
        phone = userInfoBean.phone;
        isVip = userInfoBean.isVip;
        rechargeVip = userInfoBean.rechargeVip;
        remainingHour = userInfoBean.remainingHour;
        endTime = userInfoBean.endTime;
        buyTestVipFlag = userInfoBean.buyTestVipFlag;
        bindInviter = userInfoBean.bindInviter;
        weChatNickName = userInfoBean.weChatNickName;
        qqNickName = userInfoBean.qqNickName;
        inviteCode = userInfoBean.inviteCode;
        antiAddictionStatus = userInfoBean.antiAddictionStatus;
        realName = userInfoBean.realName;
        age = userInfoBean.age;
        idCard = userInfoBean.idCard;
        realNameAuthStatus = userInfoBean.realNameAuthStatus;
        realNameAuthUpdateTimes = userInfoBean.realNameAuthUpdateTimes;
        downloadLimitStatus = userInfoBean.downloadLimitStatus;
        freeRemainingTranslateTimes = userInfoBean.freeRemainingTranslateTimes;
        remainingTranslateTimes = userInfoBean.remainingTranslateTimes;
        headIconFlag = userInfoBean.headIconFlag;
        nickNameFlag = userInfoBean.nickNameFlag;
    }

    /**
     * Sets only freeRemainingTranslateTimes. The int overload of update below sets
     * remainingTranslateTimes instead.
     */
    public void updateFreeTime (int time) {
        freeRemainingTranslateTimes = time;
    }

    /**
     * Though it shares the name update, this overload changes only remainingTranslateTimes.
     * Passing a UserSpeedTime or a UserInfoBean selects the other overloads.
     */
    public void update (int time) {
        remainingTranslateTimes = time;
    }

    /**
     * type picks the target field: 0 sets nickName, 1 sets weChatNickName, 2 sets qqNickName, and
     * any other value changes nothing. For example, setNickName("A", 1) sets weChatNickName to "A"
     * and leaves nickName untouched.
     */
    public void setNickName(String nickName,int type) {
        switch(type) {
            case 0:
                this.nickName = nickName;
                break;
            case 1:
                weChatNickName = nickName;
                break;
            case 2:
                qqNickName = nickName;
                break;
            default:
                //do nothing
        }
    }




    /**
     * Reads all 29 fields in the exact order writeToParcel writes them. This is not declaration
     * order: the two social nicknames come right after phone, so both methods must change
     * together.
     */
    public UserInfoBean(Parcel in) {
        headIcon = in.readString();
        nickName = in.readString();
        username = in.readString();
        accountId = in.readInt();
        id = in.readString();
        phone = in.readString();
        weChatNickName = in.readString();
        qqNickName = in.readString();
        isVip = in.readInt();
        rechargeVip = in.readInt();
        remainingHour = in.readInt();
        // endTime is the only long. Reading it as an int would shift every later field.
        endTime = in.readLong();
        buyTestVipFlag = in.readInt();
        bindInviter = in.readInt();
        remainSpeedTime = in.readInt();
        dayTaskAllFinish = in.readInt();
        inviteCode = in.readString();
        antiAddictionStatus = in.readInt();
        realName = in.readString();
        age = in.readInt();
        idCard = in.readString();
        realNameAuthStatus = in.readInt();
        realNameAuthUpdateTimes = in.readInt();
        downloadLimitStatus = in.readInt();
        hasDiscountCoupons = in.readInt();
        freeRemainingTranslateTimes = in.readInt();
        remainingTranslateTimes = in.readInt();
        headIconFlag = in.readInt();
        nickNameFlag = in.readInt();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headIcon);
        dest.writeString(nickName);
        dest.writeString(username);
        dest.writeInt(accountId);
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(weChatNickName);
        dest.writeString(qqNickName);
        dest.writeInt(isVip);
        dest.writeInt(rechargeVip);
        dest.writeInt(remainingHour);
        dest.writeLong(endTime);
        dest.writeInt(buyTestVipFlag);
        dest.writeInt(bindInviter);
        dest.writeInt(remainSpeedTime);
        dest.writeInt(dayTaskAllFinish);
        dest.writeString(inviteCode);
        dest.writeInt(antiAddictionStatus);
        dest.writeString(realName);
        dest.writeInt(age);
        dest.writeString(idCard);
        dest.writeInt(realNameAuthStatus);
        dest.writeInt(realNameAuthUpdateTimes);
        dest.writeInt(downloadLimitStatus);
        dest.writeInt(hasDiscountCoupons);
        dest.writeInt(freeRemainingTranslateTimes);
        dest.writeInt(remainingTranslateTimes);
        dest.writeInt(headIconFlag);
        dest.writeInt(nickNameFlag);
    }


    /**
     * Resets every field in place. Strings become empty rather than null, numbers become 0, and
     * isVip becomes TYPE_NORMAL. Afterwards every boolean getter returns false.
     */
    public void clear() {
        headIcon = "";
        username = "";
        accountId = 0;
        nickName = "";
        inviteCode = "";
        id = "";
        phone = "";
        weChatNickName = "";
        qqNickName = "";
        isVip = TYPE_NORMAL;
        rechargeVip = 0;
        endTime = 0L;
        remainingHour = 0;
        buyTestVipFlag = 0;
        bindInviter = 0;
        remainSpeedTime = 0;
        dayTaskAllFinish = 0;
        antiAddictionStatus = 0;
        realName = "";
        age = 0;
        idCard = "";
        realNameAuthStatus = 0;
        realNameAuthUpdateTimes = 0;
        downloadLimitStatus = 0;
        hasDiscountCoupons = 0;
        freeRemainingTranslateTimes = 0;
        remainingTranslateTimes = 0;
        headIconFlag = 0;
        nickNameFlag = 0;

    }


}
