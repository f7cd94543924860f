/*
 * Binds one discount coupon row. The value text shows the amount or the discount depending on
 * couponType, with the matching unit view shown. Then the name, product name, formatted validity
 * time and the base click listener are set.
 */
package com.zenneto.app.adapter.holder.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class DiscountCouponsHolder extends BaseHolder<DiscountCouponsResultBean.DiscountCouponsBean> {

    @FindView(R.id.EH)
    public TextView valueText;

    @FindView(R.id.FH)
    public TextView amountText;

    @FindView(R.id.GH)
    public TextView discountText;

    @FindView(R.id.qG)
    public TextView nameText;

    @FindView(R.id.pG)
    public TextView commodityText;

    @FindView(R.id.rG)
    public TextView validityText;

    @FindView(R.id.Gw)
    public FrameLayout typeLayout;

    public DiscountCouponsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(DiscountCouponsResultBean.DiscountCouponsBean item, int position) {
        super.bind(item, position);

        // 优惠券类型（0金额 1打折）
        if (item.couponType == 0) {
            amountText.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.GONE);
            valueText.setText(String.valueOf(item.amount));
        } else if (item.couponType == 1) {
            valueText.setText(String.valueOf(item.discount));
            amountText.setVisibility(View.GONE);
            discountText.setVisibility(View.VISIBLE);
        }

        // Any couponType besides 0 and 1 skips both branches above, leaving the value and unit
        // views as the last bind left them; the type badge shows only for showType 1.
        if (item.showType == 1) {
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            typeLayout.setVisibility(View.GONE);
        }

        nameText.setText(item.couponName);
        commodityText.setText(item.useCommodityName);
        // The validity timestamp goes through Long.valueOf and formatDateTime, and the result
        // fills the R.string.z7 format.
        validityText.setText(getFormattedString(R.string.z7,
                TimeFormatter.getInstance().formatDateTime(Long.valueOf(item.timeOfValidityTimestamp))));

        // Registered last, once every view is bound, with this row's item.
        setClickListener(item);
    }

}
