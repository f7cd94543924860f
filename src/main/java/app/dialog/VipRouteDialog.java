/*
 * Offers a member-only route choice. The sure button dismisses and opens the member center. The
 * close image only dismisses. A "use normal route" option dismisses and calls notifyCancel;
 * onBindView makes it visible only when showNormalRoute is true, and otherwise leaves its
 * visibility as the layout defines it. Views are found in onBindView, and the getters throw before
 * then.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.service.ui.nav.PageNavigator;

import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VipRouteDialog extends BaseDialog {
    /**
     * Fixed at construction and read once in onBindView, so it cannot be toggled after the dialog
     * is built.
     */
    public final boolean showNormalRoute;
    @NotNull
    public TextView sureText;
    @NotNull
    public RatioColorFilterImageView closeImage;
    @NotNull
    public TextView useNormalRouteText;

    @NotNull
    public final TextView getSureText() {
        TextView textView = this.sureText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSure");
        }
        return textView;
    }

    public final void setSureText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.sureText = textView;
    }

    @NotNull
    public final TextView getUseNormalRouteText() {
        TextView textView = this.useNormalRouteText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
        }
        return textView;
    }

    public final void setUseNormalRouteText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.useNormalRouteText = textView;
    }

    @NotNull
    public final RatioColorFilterImageView getCloseImage() {
        RatioColorFilterImageView ratioColorFilterImageView = this.closeImage;
        if (ratioColorFilterImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        return ratioColorFilterImageView;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView ratioColorFilterImageView) {
        Intrinsics.checkNotNullParameter(ratioColorFilterImageView, "<set-?>");
        this.closeImage = ratioColorFilterImageView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_speed_choice_to_vip;
    }

    @Override
    public void onBindView(@Nullable View view) {
        adjustWidth();
        View closeView = findViewById(R.id.dlg_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.dlg_close)");
        this.closeImage = (RatioColorFilterImageView) closeView;
        View normalRouteView = findViewById(R.id.tv_use_normal_route);
        Intrinsics.checkNotNullExpressionValue(normalRouteView, "findViewById(R.id.tv_use_normal_route)");
        this.useNormalRouteText = (TextView) normalRouteView;
        View sureView = findViewById(R.id.dlg_sure);
        Intrinsics.checkNotNullExpressionValue(sureView, "findViewById(R.id.dlg_sure)");
        this.sureText = (TextView) sureView;
        TextView sureButton = this.sureText;
        if (sureButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSure");
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog closes before the member-center page opens, and no listener
                // notification is sent on this path.
                VipRouteDialog.this.dismiss();
                PageNavigator.openMemberCenter(VipRouteDialog.this.context);
            }
        });
        // Only switches the option to VISIBLE. When the flag is false this code changes nothing,
        // leaving the layout's own visibility in place.
        if (this.showNormalRoute) {
            TextView normalRouteLabel = this.useNormalRouteText;
            if (normalRouteLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
            }
            normalRouteLabel.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the option was made visible.
        TextView normalRouteButton = this.useNormalRouteText;
        if (normalRouteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvUseNormalRoute");
        }
        normalRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipRouteDialog.this.dismiss();
                // Choosing the normal route is reported through notifyCancel after dismissing. The
                // close image below closes without reporting anything.
                VipRouteDialog.this.notifyCancel();
            }
        });
        RatioColorFilterImageView closeButton = this.closeImage;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImageClose");
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipRouteDialog.this.dismiss();
            }
        });
    }

    public VipRouteDialog(@NotNull Context context, boolean showNormalRoute) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.showNormalRoute = showNormalRoute;
    }
}
