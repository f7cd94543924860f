/*
 * Holds the settings for real-name authentication, anti-addiction limits, download limits and the
 * comment and nickname checks, together with their popup titles and texts. It passes them between
 * Android components through a Parcel. The is* methods turn the integer switch fields into
 * booleans. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores values by position, not by name.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class RealNameAuthConfigBean extends BaseBean implements Parcelable {
    public int antiAddictionAgeEnd;// 防沉迷-年龄
    public int antiAddictionAgeStart;// 防沉迷-年龄
    public String antiAddictionDates;// 防沉迷-日期
    public int antiAddictionTimeEnd;// 防沉迷-时间
    public int antiAddictionTimeStart;// 防沉迷-时间
    public String antiAddictionTimeSlot;// 防沉迷-时间段
    public String legalHolidays;// 法定节假日
    public String antiAddictionInPopupContent;// 防沉迷-弹窗内容
    public String antiAddictionInPopupTitle;// 防沉迷-弹窗标题
    public String antiAddictionOutPopupContent;// 防沉迷-弹窗内容
    public String antiAddictionOutPopupTitle;// 防沉迷-弹窗标题
    /**
     * isOpenAntiAddiction treats only 1 as on, so any other value, such as 2, counts as off.
     */
    public int antiAddictionSwitch;// 防沉迷开关 0关闭 1:开启
    public int id;
    /**
     * Three values are read below: 0 makes isOpenRealName false, 1 is forced and 2 is not forced.
     * Any other nonzero value makes isOpenRealName true while both forced checks stay false.
     */
    public int realNameAuthSwitch;
    public int realNameAuthVipDays;
    public String realNamePopupContent;// 实名制弹窗内容
    public String realNamePopupTitle;// 实名制弹窗标题

    public long createTime;
    public long updateTime;
    public int downloadLimitSwitch;
    public String downloadLimitDates;
    public String downloadLimitTimeSlot;
    public String downloadLimitYesPopupContent;
    public String downloadLimitYesPopupTitle;
    public String downloadLimitNoPopupContent;
    public String downloadLimitNoPopupTitle;

    public String commentReplyRealNameAuthContent;// 游戏评论、回复
    public String commentReplyRealNameAuthTitle;// 游戏评论、回复
    public int commentReplyRealNameAuthSwitch;
    public String nicknameHeadiconRealNameAuthContent;// 修改头像昵称认证弹窗内容
    public String nicknameHeadiconRealNameAuthTitle;// 修改头像昵称认证弹窗标题
    public int nicknameHeadiconRealNameAuthSwitch;

    /**
     * Leaves every int at 0 and every String null, so each is* check returns false until the
     * fields are filled.
     */
    public RealNameAuthConfigBean() {
    }

    // 修改头像昵称-是否需要实名制认证
    public boolean isOpenModifyIconNickNameRealName() {
        // Any nonzero value counts as on here, while downloadLimitSwitch and antiAddictionSwitch
        // need exactly 1.
        return this.nicknameHeadiconRealNameAuthSwitch != 0;
    }

    // 游戏评论、回复-是否需要实名制认证
    public boolean isOpenCommentReplyRealName() {
        return this.commentReplyRealNameAuthSwitch != 0;
    }

    /**
     * Only 1 enables the limit, so a value of 2 returns false.
     */
    public boolean isOpenDownloadLimit() {
        return this.downloadLimitSwitch == 1;
    }

    public boolean isRealNameForced() {
        return this.realNameAuthSwitch == 1;
    }

    public boolean isRealNameNotForced() {
        return this.realNameAuthSwitch == 2;
    }

    /**
     * True for both 1 and 2, so a caller that must tell forced from optional needs
     * isRealNameForced or isRealNameNotForced.
     */
    public boolean isOpenRealName() {
        return this.realNameAuthSwitch != 0;
    }

    public boolean isOpenAntiAddiction() {
        return this.antiAddictionSwitch == 1;
    }

    /**
     * Parcelable needs this CREATOR, and createFromParcel passes the work to the Parcel
     * constructor below.
     */
    public static final Creator<RealNameAuthConfigBean> CREATOR = new Creator<RealNameAuthConfigBean>() {
        @Override
        public RealNameAuthConfigBean createFromParcel(Parcel source) {
            return new RealNameAuthConfigBean(source);
        }

        @Override
        public RealNameAuthConfigBean[] newArray(int size) {
            return new RealNameAuthConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only ints, longs and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout of the parcel, and it does not follow the declaration order:
        // createTime and updateTime come after antiAddictionSwitch and before id. The Parcel
        // constructor reads in exactly this sequence. Adding or moving a field means the same
        // change in both places, or every later field is read from the wrong position.
        dest.writeInt(this.antiAddictionAgeEnd);
        dest.writeInt(this.antiAddictionAgeStart);
        dest.writeString(this.antiAddictionDates);
        dest.writeInt(this.antiAddictionTimeEnd);
        dest.writeInt(this.antiAddictionTimeStart);
        dest.writeString(this.antiAddictionTimeSlot);
        dest.writeString(this.legalHolidays);
        dest.writeString(this.antiAddictionInPopupContent);
        dest.writeString(this.antiAddictionInPopupTitle);
        dest.writeString(this.antiAddictionOutPopupContent);
        dest.writeString(this.antiAddictionOutPopupTitle);
        dest.writeInt(this.antiAddictionSwitch);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.id);
        dest.writeInt(this.realNameAuthSwitch);
        dest.writeInt(this.realNameAuthVipDays);
        dest.writeString(this.realNamePopupContent);
        dest.writeString(this.realNamePopupTitle);
        dest.writeInt(this.downloadLimitSwitch);
        dest.writeString(this.downloadLimitDates);
        dest.writeString(this.downloadLimitTimeSlot);
        dest.writeString(this.downloadLimitYesPopupContent);
        dest.writeString(this.downloadLimitYesPopupTitle);
        dest.writeString(this.downloadLimitNoPopupContent);
        dest.writeString(this.downloadLimitNoPopupTitle);
        dest.writeString(this.commentReplyRealNameAuthContent);
        dest.writeString(this.commentReplyRealNameAuthTitle);
        dest.writeInt(this.commentReplyRealNameAuthSwitch);
        dest.writeString(this.nicknameHeadiconRealNameAuthContent);
        dest.writeString(this.nicknameHeadiconRealNameAuthTitle);
        dest.writeInt(this.nicknameHeadiconRealNameAuthSwitch);
    }

    /**
     * Reads in the same order and with the same types as writeToParcel. Reading a long where an
     * int was written, for example, would shift all the values that follow.
     */
    public RealNameAuthConfigBean(Parcel in) {
        this.antiAddictionAgeEnd = in.readInt();
        this.antiAddictionAgeStart = in.readInt();
        this.antiAddictionDates = in.readString();
        this.antiAddictionTimeEnd = in.readInt();
        this.antiAddictionTimeStart = in.readInt();
        this.antiAddictionTimeSlot = in.readString();
        this.legalHolidays = in.readString();
        this.antiAddictionInPopupContent = in.readString();
        this.antiAddictionInPopupTitle = in.readString();
        this.antiAddictionOutPopupContent = in.readString();
        this.antiAddictionOutPopupTitle = in.readString();
        this.antiAddictionSwitch = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.id = in.readInt();
        this.realNameAuthSwitch = in.readInt();
        this.realNameAuthVipDays = in.readInt();
        this.realNamePopupContent = in.readString();
        this.realNamePopupTitle = in.readString();
        this.downloadLimitSwitch = in.readInt();
        this.downloadLimitDates = in.readString();
        this.downloadLimitTimeSlot = in.readString();
        this.downloadLimitYesPopupContent = in.readString();
        this.downloadLimitYesPopupTitle = in.readString();
        this.downloadLimitNoPopupContent = in.readString();
        this.downloadLimitNoPopupTitle = in.readString();
        this.commentReplyRealNameAuthContent = in.readString();
        this.commentReplyRealNameAuthTitle = in.readString();
        this.commentReplyRealNameAuthSwitch = in.readInt();
        this.nicknameHeadiconRealNameAuthContent = in.readString();
        this.nicknameHeadiconRealNameAuthTitle = in.readString();
        this.nicknameHeadiconRealNameAuthSwitch = in.readInt();
    }
}
