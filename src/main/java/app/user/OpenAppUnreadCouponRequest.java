package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;

// 获取app打开后的未看优惠券弹窗的优惠券 / Get unseen coupons for the app pop-up window after opening the app

public class OpenAppUnreadCouponRequest extends BeanRequest<DiscountCouponsResultBean> {

    /**
     * Reply is a single result bean rather than a list of coupons.
     */
    @Override
    public String getPath() {// 获取路径
        return "UserCoupon/getOpenAppUnreadCoupon";
    }
}
