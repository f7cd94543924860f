/*
 * Looks up each view of a discount coupon item by resource id and stores it in the matching
 * DiscountCouponsHolder field, so later code can fill the item without repeating the lookups. The
 * constructor does all the work, running bindViews, bindListeners and bindExtras in that order on
 * the same holder and view.
 */
package app.adapter.coupons.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.coupons.DiscountCouponsHolder;

public class DiscountCouponsBinder {

    public DiscountCouponsBinder(DiscountCouponsHolder discountCouponsHolder, View view) {
        bindViews(discountCouponsHolder, view);

        bindListeners(discountCouponsHolder, view);

        bindExtras(discountCouponsHolder, view);
    }

    private void bindViews(DiscountCouponsHolder holder, View view) {

        // findViewById searches this view and its children; an id absent from the layout leaves
        // the field null, while a view of another type at that id makes the cast throw
        // ClassCastException during construction.
        holder.amountText = (TextView) view.findViewById(R.id.tv_price_tag);

        holder.valueText = (TextView) view.findViewById(R.id.tv_price);

        holder.discountText = (TextView) view.findViewById(R.id.tv_price_zhe_tag);

        holder.nameText = (TextView) view.findViewById(R.id.tv_coupons_name);

        holder.commodityText = (TextView) view.findViewById(R.id.tv_coupons_desc);

        holder.validityText = (TextView) view.findViewById(R.id.tv_coupons_validity_time);

        holder.typeLayout = (FrameLayout) view.findViewById(R.id.layout_expiring_soon);
    }

    private void bindListeners(DiscountCouponsHolder holder, View view) {
    }

    private void bindExtras(DiscountCouponsHolder holder, View view) {
    }
}
