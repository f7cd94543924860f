/*
 * List request whose items are the nested DiscountCouponsBean type; it adds no parameters beyond
 * the path.
 */
package app.user;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;

public class MyAllCouponListRequest extends ListRequest<DiscountCouponsResultBean.DiscountCouponsBean> {

    @Override
    public String getPath() {// 获取路径
        return "UserCoupon/getMyAllCouponList";
    }
}
