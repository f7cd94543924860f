/*
 * Tells the user about a share-poster reward and leads into sharing. onBindView renders the title
 * and a reward description built from hitInfo as HTML. The share button dismisses this dialog and
 * passes hitInfo and the share listener to DialogManager.showHitDialog. Back presses and outside
 * taps do not close it; the close icon only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.common.service.ui.dialog.DialogManager;
import app.util.events.StateListener;

import com.zenneto.R;
import com.zenneto.app.bean.game.GameDisplayHitBean;
import com.zenneto.app.databinding.DlgSharePostersTipsBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 海报分享提示dialog
 */
public final class SharePosterTipsDialog extends BaseViewBindingDialog<DlgSharePostersTipsBinding> {
   /**
    * May be null. In that case the content and VIP tip stay as the layout defines them, and null
    * is still passed on to showHitDialog.
    */
   public final GameDisplayHitBean hitInfo;
   public final StateListener shareListener;

    public SharePosterTipsDialog(@NotNull Context mContext, @Nullable GameDisplayHitBean hitInfo, @NotNull StateListener onShareListener) {
        super(mContext);
        this.hitInfo = hitInfo;
        this.shareListener = onShareListener;
    }

    @Override
    @NotNull
    public DlgSharePostersTipsBinding createBinding() {
        return DlgSharePostersTipsBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void onBindView(@Nullable View view) {
        this.adjustWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        String strTitle = this.getString2(R.string.dlg_share_poster_title);
        this.getBinding().tvDlgSharePosterTitle.setText(Html.fromHtml(strTitle));
        String strContent = "";
        if (this.hitInfo != null){
            GameDisplayHitBean bean = this.hitInfo;
            int giftType = bean.giftType;
            // Type 1 fills the content with grantSpeedTime minutes, so 30 becomes "30分钟加速时长". Type
            // 2 uses couponName and reveals the VIP-center tip. Any other type sets the content to
            // an empty string.
            if (giftType == 1) {
                strContent = this.getResources().getString(R.string.dlg_share_poster_content, new Object[]{bean.grantSpeedTime + "分钟加速时长"});

            } else if (giftType == 2) {
                strContent = this.getResources().getString(R.string.dlg_share_poster_content, new Object[]{bean.couponName});
                String strToVip = this.getString2(R.string.dlg_share_poster_to_vip_center);
                TextView vipTipsView = this.getBinding().tvToVipCenterTips;
                vipTipsView.setVisibility(View.VISIBLE);
                vipTipsView = this.getBinding().tvToVipCenterTips;
                vipTipsView.setText((CharSequence)Html.fromHtml(strToVip));

            }

            TextView contentView = this.getBinding().tvDlgSharePosterContent;
            contentView.setText(Html.fromHtml(strContent));
        }
        this.getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePosterTipsDialog.this.dismiss();

            }
        });
        this.getBinding().btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePosterTipsDialog.this.dismiss();
                DialogManager dialogManager = DialogManager.getInstance();
                // The two true flags and shareListener go unchanged to the hit dialog, which takes
                // over the actual sharing.
                dialogManager.showHitDialog(SharePosterTipsDialog.this.context, hitInfo, true, true, shareListener);
            }
        });

    }
}
