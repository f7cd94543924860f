/*
 * Holds a coupon query result: a display type and a list of coupon entries. Each entry can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * handle the fields they share in one fixed order, so each value read back lands in the field it
 * came from.
 */
package com.zenneto.app.bean.coupons;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenneto.app.bean.BaseBean;

import java.util.List;

public class DiscountCouponsResultBean  extends BaseBean {

    public int showType;// 显示类型：          1：平台礼卡,2:优惠卷,
    public List<DiscountCouponsBean> userCouponVoList;// 优惠卷列表

    public static class DiscountCouponsBean extends BaseBean implements Parcelable {

        public String couponName;//优惠券名称
        public String useCommodityName;//使用商品名称
        public int couponType;//优惠券类型：          1：秒抵,2:满减
        public String createTime;//开始日期
        public double discount;//折扣
        public double amount;//满减金额
        public int id;//优惠券id
        public int memberCentreReadFlag;//会员中心未读标识 0：未读 1：已读
        public int openAppReadFlag;//游戏优惠券未读标识 0：未读 1：已读
        public String releaseTime;//有效期开始
        public String timeOfValidity;//有效期结束
        public int showType;// 显示类型：          1：平台礼卡,2:优惠卷,
        public long timeOfValidityTimestamp;//有效期是否过期：0未过期，1已过期
        public int useBuyTypeId;//使用范围：1-速度，2-虚拟币，3-速度，虚拟币，4-全部
        /**
         * Parcel readers use this to rebuild entries. createFromParcel hands the Parcel to the
         * Parcel constructor, and newArray only allocates an array of nulls of the given size.
         */
        public static final Creator<DiscountCouponsResultBean.DiscountCouponsBean> CREATOR = new Creator<DiscountCouponsBean>() {
            @Override
            public DiscountCouponsBean createFromParcel(Parcel in) {
                return new DiscountCouponsBean(in);
            }

            @Override
            public DiscountCouponsBean[] newArray(int size) {
                return new DiscountCouponsBean[size];
            }
        };

        public DiscountCouponsBean() {
        }

        /**
         * Writes strings, ints, doubles and a long in a fixed sequence. The Parcel constructor
         * must read the same types in the same sequence, because a Parcel stores no field names
         * and a single mismatch shifts every later value.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            parcel.writeString(this.couponName);
            parcel.writeString(this.useCommodityName);
            parcel.writeInt(this.couponType);
            parcel.writeString(this.createTime);
            parcel.writeDouble(this.discount);
            parcel.writeDouble(this.amount);
            parcel.writeInt(this.id);
            parcel.writeInt(this.memberCentreReadFlag);
            parcel.writeInt(this.openAppReadFlag);
            parcel.writeString(this.releaseTime);
            parcel.writeString(this.timeOfValidity);
            parcel.writeLong(this.timeOfValidityTimestamp);
            parcel.writeInt(this.useBuyTypeId);
        }

        /**
         * Mirrors writeToParcel step for step, so adding, removing or reordering a field here
         * needs the same change there.
         */
        public DiscountCouponsBean(Parcel in) {
            this.couponName = in.readString();
            this.useCommodityName = in.readString();
            this.couponType = in.readInt();
            this.createTime = in.readString();
            this.discount = in.readDouble();
            this.amount = in.readDouble();
            this.id = in.readInt();
            this.memberCentreReadFlag = in.readInt();
            this.openAppReadFlag = in.readInt();
            this.releaseTime = in.readString();
            this.timeOfValidity = in.readString();
            this.timeOfValidityTimestamp = in.readLong();
            this.useBuyTypeId = in.readInt();
        }

        /**
         * Zero means the flattened data holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
