/*
 * Lists discount coupon beans in a recycler. Every row uses layout x7 and a DiscountCouponsHolder,
 * which is given this adapter when created.
 */
package com.zenneto.app.adapter.coupons;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.coupons.DiscountCouponsHolder;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class DiscountCouponsListAdapter extends BaseViewAdapter<DiscountCouponsResultBean.DiscountCouponsBean> {

    @Override
    public int resolveViewType(Context context, int position) {
        // A single layout, whatever the position.
        return R.layout.x7;
    }

    @Override
    public BaseHolder<DiscountCouponsResultBean.DiscountCouponsBean> getHolder(View view, int viewType) {
        return new DiscountCouponsHolder(view, this);
    }

}
