/*
 * Holds the like state for one item (its id, like count, liked flag and game type) on top of
 * BaseBean, and parcels it through CREATOR.
 */
package com.zenneto.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赞
 */
public class PraiseBean extends BaseBean implements Parcelable {
	// ID 对应数据的id，根据id操作点赞功能
	public int id = 0;
	// 点赞数量
	public int praiseCount = 0;
	// 是否点过赞
	public boolean isPraise = false;
	//游戏详情类型
	public int mGameType;

	public PraiseBean() {
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only id, praiseCount and mGameType cross the parcel, in this order, which the Parcel
		// constructor must read back the same way. isPraise arrives false, and the BaseBean fields
		// arrive at their defaults.
		dest.writeInt(this.id);
		dest.writeInt(this.praiseCount);
		dest.writeInt(this.mGameType);
	}

	public PraiseBean(Parcel in) {
		super();
		this.id = in.readInt();
		this.praiseCount = in.readInt();
		this.mGameType = in.readInt();
	}

	public static final Creator<PraiseBean> CREATOR = new Creator<PraiseBean>() {
		@Override
		public PraiseBean createFromParcel(Parcel source) {
			return new PraiseBean(source);
		}

		@Override
		public PraiseBean[] newArray(int size) {
			return new PraiseBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
