/*
 * Shows the user's coupons from a result bean in one of two modes chosen by the bean's showType.
 * Mode 0 sets the general title and button text and shows the in-package text. Mode 1 sets the
 * expiring title, shows the expiring count and sets a use-now button text. onBindView looks up
 * every view, applies the mode's texts, copies showType onto each coupon and builds a list adapter
 * that reports item clicks back to this dialog. Tapping a coupon dismisses the dialog and opens
 * the member centre for that coupon. The bottom button dismisses and, in mode 1 only, also calls
 * notifyRelease; the close image only dismisses. The Displayable methods delegate to showIfAlive
 * and wrap dismiss listeners in DismissListenerWrapper.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.service.ui.nav.PageNavigator;
import app.common.view.adapter.ItemClickListener;
import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;

import com.zenneto.R;
import com.zenneto.app.adapter.coupons.DiscountCouponsListAdapter;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscountCouponsDialog extends BaseDialog implements Displayable, ItemClickListener<DiscountCouponsResultBean.DiscountCouponsBean>{

    @Override
    @NotNull
    public String getClassName() {
        return DiscountCouponsDialog.class.getSimpleName();
    }

    /**
     * May be null at construction, but onBindView throws if it or its coupon list is null.
     */
    @Nullable
    public final DiscountCouponsResultBean resultBean;

    /**
     * This and the other view fields stay null until onBindView assigns them.
     */
    @NotNull
    public TextView tvTitle;

    @NotNull
    public TextView tvExpiringNum;

    @NotNull
    public CustomRecyclerView recyclerCoupons;

    @NotNull
    public TextView tvInPackage;

    @NotNull
    public TextView tvSeeMore;

    @NotNull
    public RatioColorFilterImageView imageClose;

    /**
     * Replaced with a new adapter on each onBindView.
     */
    @NotNull
    public DiscountCouponsListAdapter adapter;

    /**
     * Like the other view getters, it throws UninitializedPropertyAccessException if called before
     * onBindView has assigned the field.
     */
    @NotNull
    public final TextView getTvInPackage() {
        TextView inPackage = this.tvInPackage;
        if (inPackage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextInPackage");
        }

        return inPackage;
    }

    @NotNull
    public final TextView getTvSeeMore() {
        TextView seeMore = this.tvSeeMore;
        if (seeMore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextSeeMoreBtn");
        }

        return seeMore;
    }

    @NotNull
    public final CustomRecyclerView getRecyclerCoupons() {
        CustomRecyclerView recycler = this.recyclerCoupons;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerCoupons");
        }

        return recycler;
    }

    @NotNull
    public final TextView getTvTitle() {
        TextView title = this.tvTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }

        return title;
    }

    @NotNull
    public final TextView getTvExpiringNum() {
        TextView expiringNum = this.tvExpiringNum;
        if (expiringNum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextExpiringNum");
        }

        return expiringNum;
    }

    @NotNull
    public final RatioColorFilterImageView getImageClose() {
        RatioColorFilterImageView close = this.imageClose;
        if (close == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }

        return close;
    }

    @NotNull
    public final DiscountCouponsListAdapter getAdapter() {
        DiscountCouponsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        return listAdapter;
    }

    /**
     * Like every setter here, a null argument throws at once through checkNotNullParameter.
     */
    public final void setAdapter(@NotNull DiscountCouponsListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setTvTitle(@NotNull TextView tvTitle) {
        Intrinsics.checkNotNullParameter(tvTitle, "<set-?>");
        this.tvTitle = tvTitle;
    }

    public final void setTvExpiringNum(@NotNull TextView tvExpiringNum) {
        Intrinsics.checkNotNullParameter(tvExpiringNum, "<set-?>");
        this.tvExpiringNum = tvExpiringNum;
    }

    public final void setRecyclerCoupons(@NotNull CustomRecyclerView recyclerCoupons) {
        Intrinsics.checkNotNullParameter(recyclerCoupons, "<set-?>");
        this.recyclerCoupons = recyclerCoupons;
    }

    public final void setTvInPackage(@NotNull TextView tvInPackage) {
        Intrinsics.checkNotNullParameter(tvInPackage, "<set-?>");
        this.tvInPackage = tvInPackage;
    }

    public final void setTvSeeMore(@NotNull TextView tvSeeMore) {
        Intrinsics.checkNotNullParameter(tvSeeMore, "<set-?>");
        this.tvSeeMore = tvSeeMore;
    }

    public final void setImageClose(@NotNull RatioColorFilterImageView imageClose) {
        Intrinsics.checkNotNullParameter(imageClose, "<set-?>");
        this.imageClose = imageClose;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_discount_coupons;
    }

    @Override
    public void onBindView(@Nullable View view) {
        this.adjustWidth();
        // The title view's id comes from a different R class than the other lookups; the check
        // below throws if the layout has no such view.
        View child = this.findViewById(com.bravonor.adsdk.R.id.Cd);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView)child;
        child = this.findViewById(R.id.tv_expiring_num);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.tv_expiring_num)");
        this.tvExpiringNum = (TextView)child;
        child = this.findViewById(R.id.recycler_discount_coupons);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.recycler_discount_coupons)");
        this.recyclerCoupons = (CustomRecyclerView)child;
        child = this.findViewById(R.id.dlg_coupons_in_package);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.dlg_coupons_in_package)");
        this.tvInPackage = (TextView)child;
        child = this.findViewById(R.id.dlg_see_more_btn);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.dlg_see_more_btn)");
        this.tvSeeMore = (TextView)child;
        child = this.findViewById(R.id.dlg_notice_close);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(R.id.dlg_notice_close)");
        this.imageClose = (RatioColorFilterImageView)child;
        // With no bean, showType falls back to 0, though the list check below then throws.
        int showType = this.resultBean != null ? this.resultBean.showType : 0;
        DiscountCouponsResultBean bean = this.resultBean;
        List<DiscountCouponsResultBean.DiscountCouponsBean> couponList = null;
        if (bean != null) {
            couponList = bean.userCouponVoList;
        }

        // Throws when the bean or its list is null, so nothing below runs without a coupon list.
        if (couponList == null) {
            Intrinsics.throwNpe();
        }

        // Used only for the expiring count in mode 1, e.g. 3 coupons pass 3 as the format
        // argument.
        final int size = couponList.size();
        TextView textView;
        // Values other than 0 and 1 skip both branches and leave the layout's own texts.
        if (showType == 0) {
            textView = this.tvTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            }

            textView.setText(this.getResources().getString(R.string.text_coupons_title));
            textView = this.tvSeeMore;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextSeeMoreBtn");
            }

            textView.setText(this.getResources().getString(R.string.text_coupons_i_know));
            textView = this.tvInPackage;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextInPackage");
            }

            // The in-package text is made visible only in mode 0.
            textView.setVisibility(View.VISIBLE);
        } else if (showType == 1) {
            textView = this.tvTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            }

            textView.setText(this.getResources().getString(R.string.text_coupons_expiring_title));
            textView = this.tvExpiringNum;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextExpiringNum");
            }

            textView.setVisibility(View.VISIBLE);
            textView = this.tvExpiringNum;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextExpiringNum");
            }

            // The formatted string is parsed as HTML, so markup in the resource renders as styling
            // around the count.
            textView.setText(Html.fromHtml(this.getResources().getString(R.string.text_coupons_expiring_num, new Object[]{size})));
            textView = this.tvSeeMore;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextSeeMoreBtn");
            }

            textView.setText(this.getResources().getString(R.string.text_coupons_use_now));
        }

        // Dereferencing resultBean directly is safe from a null error here, because the list check
        // above already required a non-null bean.
        List<DiscountCouponsResultBean.DiscountCouponsBean> list = this.resultBean.userCouponVoList;
        Iterator<DiscountCouponsResultBean.DiscountCouponsBean> iterator = list.iterator();

        // Stamps the mode on each coupon in place, so the adapter can render items per mode; this
        // changes the caller's bean objects.
        while(iterator.hasNext()) {
            DiscountCouponsResultBean.DiscountCouponsBean item = iterator.next();
            item.showType = showType;
        }

        this.adapter = new DiscountCouponsListAdapter();
        DiscountCouponsListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // This dialog receives item clicks through onItemClick.
        listAdapter.setItemListener(this);
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        listAdapter.setItems(list);
        CustomRecyclerView recycler = this.recyclerCoupons;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerCoupons");
        }

        recycler.setAdapter(this.adapter);
        recycler = this.recyclerCoupons;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerCoupons");
        }

        // Sets a 5dp gap between coupon rows.
        recycler.applyDividerSizeDp(5.0F);
        recycler = this.recyclerCoupons;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerCoupons");
        }

        // Orientation 1 is vertical, not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        textView = this.tvSeeMore;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextSeeMoreBtn");
        }

        // The listener captures the local showType, so later changes to the bean do not change
        // what the button does.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                DiscountCouponsDialog.this.dismiss();
                // notifyRelease runs after dismiss and only in the expiring mode.
                if (showType == 1) {
                    DiscountCouponsDialog.this.notifyRelease();
                }

            }
        });
        RatioColorFilterImageView closeView = this.imageClose;
        if (closeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }

        // The close image only dismisses, with no notifyRelease even in mode 1.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                DiscountCouponsDialog.this.dismiss();

            }
        });
    }

    @Override
    public void onItemClick(@Nullable View view, int position, @NotNull DiscountCouponsResultBean.DiscountCouponsBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.dismiss();
        PageNavigator.openMemberCenterWithCoupon(this.getContext(), bean.id, bean.useBuyTypeId, "");
    }

    @Override
    public void show(@Nullable Activity activity) {
        // Delegates to BaseDialog's showIfAlive with the given activity.
        showIfAlive(activity);
    }

    @Override
    public void setDismissListener(@Nullable DismissListener listener) {
        // A null listener is accepted, because the wrapper skips the call when its listener is
        // null.
        this.setOnDismissListener(new DismissListenerWrapper(listener));
    }

    /**
     * Only stores the bean; views and adapter are created later, in onBindView.
     */
    public DiscountCouponsDialog(@NotNull Context context, @Nullable DiscountCouponsResultBean resultBean) {
        super(context);

        this.resultBean = resultBean;
    }

}
