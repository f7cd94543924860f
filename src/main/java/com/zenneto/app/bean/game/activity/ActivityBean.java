/*
 * Holds one activity or announcement record and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same twenty fields in the same
 * order. CREATOR hands that constructor to the platform so it can rebuild instances from a Parcel.
 */
package com.zenneto.app.bean.game.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

/**
 * 活动和公告实体类
 *
 */
public class ActivityBean extends BaseBean implements Parcelable {
    public int articleId;//文章id
    public String banner;//图片地址
    public long createTime;//创建时间
    public String description;//活动描述
    public String downloadUrl;//点击直接下载的链接
    public long endTime;//结束时间
    public int auxiliaryToolId;//辅助工具id
    public int id;//活动id
    public int jumpType; //跳转类型
    public String name;//活动名称
    public int ordering;//排序
    public String popTips;//弹窗公告
    public String rules;//游戏规则
    public String shareContent;//分享内容
    public String shareIcon;//分享icon
    public String shareTitle;//分享标题
    public long startTime;//开始时间
    public int status;//活动状态
    public String url;//活动详情url地址
    public int adFlag;   //是否是广告标记（0：否 1：是）
    /**
     * Returns true only when adFlag is exactly 1; 0 and any other value both read as not an ad.
     */
    public boolean isShowAdFlag() {
        return adFlag == 1;
    }

    public ActivityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without field names, so the order here must match the Parcel
        // constructor read for read. Adding or moving a field on one side only shifts every later
        // read; for example, swapping banner and createTime would make the reader take a string
        // where it expects a long.
        dest.writeInt(this.articleId);
        dest.writeString(this.banner);
        dest.writeLong(this.createTime);
        dest.writeString(this.description);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.endTime);
        dest.writeInt(this.auxiliaryToolId);
        dest.writeInt(this.id);
        dest.writeInt(this.jumpType);
        dest.writeString(this.name);
        dest.writeInt(this.ordering);
        dest.writeString(this.popTips);
        dest.writeString(this.rules);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareIcon);
        dest.writeString(this.shareTitle);
        dest.writeLong(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeInt(this.adFlag);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Fields appended later
     * must be added at the same position on both sides.
     */
    public ActivityBean(Parcel in) {
        this.articleId = in.readInt();
        this.banner = in.readString();
        this.createTime = in.readLong();
        this.description = in.readString();
        this.downloadUrl = in.readString();
        this.endTime = in.readLong();
        this.auxiliaryToolId = in.readInt();
        this.id = in.readInt();
        this.jumpType = in.readInt();
        this.name = in.readString();
        this.ordering = in.readInt();
        this.popTips = in.readString();
        this.rules = in.readString();
        this.shareContent = in.readString();
        this.shareIcon = in.readString();
        this.shareTitle = in.readString();
        this.startTime = in.readLong();
        this.status = in.readInt();
        this.url = in.readString();
        this.adFlag = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild a bean from a Parcel. newArray only allocates
     * an array of nulls for typed array reads.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };
}
