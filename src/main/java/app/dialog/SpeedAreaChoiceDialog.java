/*
 * Lets the user pick a speed-up region, shown at the bottom as a grid with one item per
 * RegionInfo. Callers configure it through the chained setters (setRegionInfos, setCcBean,
 * setRegionCallback) before it binds. onBindView inflates an item per region with its name, a tag
 * icon and a last-choice marker; tapping an item dismisses and passes that region to
 * regionCallback. Two tip lines differ for VIP and non-VIP users, and the non-VIP line carries a
 * tappable span that opens the member center. A null region list makes the dialog dismiss itself
 * at bind time.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.WindowManager;

import app.callback.loop.RegionCallback;
import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;
import app.ui.listeners.RankingCallback;
import app.ui.span.SpanTouchHandler;
import app.util.ViewUtils;

import app.common.service.data.CommonPreferences;
import app.common.service.text.link.AgreementSpans;
import app.common.service.text.link.PushLinkSpan;

import com.zenneto.R;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SpeedAreaChoiceDialog extends BaseDialog {
    @FindView(R.id.dlg_game_speed_choice_area_content)
    public CustomGridLayout areaContentLayout;


    @FindView(R.id.tip_dlg_speed_choice_area)
    public TextView tipView;
    @FindView(R.id.tip_dlg_speed_choice_area2)
    public TextView tipView2;

    /**
     * Null until setRegionInfos is called; still null at bind time makes the dialog dismiss
     * itself, while an empty list shows no items but still sets the tips.
     */
    public List<RegionInfo> regionInfos = null;
    public RegionCallback regionCallback;
    /**
     * Optional; supplies the game id used to look up the last chosen region, and without it no
     * item's last-choice marker visibility is set.
     */
    public GameSpeedCCBean ccBean;

    @ViewClick(2131296545)
    public void onCloseClick() {
        dismiss();
    }

    public SpeedAreaChoiceDialog(Context context) {
        super(context);
        // Gravity is set at construction; onBindView later stretches the window to full width and
        // height.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public SpeedAreaChoiceDialog setRegionInfos(List<RegionInfo> regionInfos) {
        this.regionInfos = regionInfos;
        return this;
    }


    @Override
    public void onBindView(View view) {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (regionInfos != null) {
            for (RegionInfo regionInfo : regionInfos) {
                FrameLayout layout = (FrameLayout) ViewUtils.inflateView(context, R.layout.dlg_game_speed_choice_area_item);
                TextView itemView = layout.findViewById(R.id.tv_area);
                ImageView iconView = layout.findViewById(R.id.iv_tag);
                ImageView lastChoiceView = layout.findViewById(R.id.iv_last_choice);
                itemView.setText(regionInfo.belongRegion);
                // Dismisses first, then calls the callback only if one was set, so a tap with no
                // callback just closes.
                itemView.setOnClickListener(view1 -> {
                    dismiss();
                    if (regionCallback != null)
                        regionCallback.onRegionSelected(regionInfo);
                });
                // The tag image gives recommend priority over VIP and VIP over free; a region
                // flagged both recommend and VIP shows the recommend tag.
                iconView.setImageResource(regionInfo.isRecommendFlag() ? R.drawable.icon_game_speed_recommend_tag : regionInfo.isVipFlag() ? R.drawable.icon_game_speed_vip_tag : R.drawable.icon_game_speed_free_tag);
                // The icon is hidden only when none of the three flags is set; a region with only
                // the free flag falls through to the free image.
                iconView.setVisibility((regionInfo.isRecommendFlag() || regionInfo.isFreeFlag() || regionInfo.isVipFlag()) ? View.VISIBLE : View.GONE);
                if (ccBean != null) {
                    // A missing saved region counts as mapping id 0, so with no saved choice any
                    // region whose mappingId is 0 is marked as the last choice.
                    RegionInfo lastRegion = CommonPreferences.getInstance().getRegionInfo(ccBean.getGameId());
                    lastChoiceView.setVisibility(regionInfo.mappingId == (lastRegion == null ? 0 : lastRegion.mappingId) ? View.VISIBLE : View.GONE);
                }

                // Items are added in list order, so the grid follows the order of regionInfos.
                areaContentLayout.addView(layout);
            }



                String string = getString2(R.string.tip_game_speed_choice_area) ;
                CharSequence string2 = getString2(R.string.tip_game_speed_choice_area2);
             // Non-VIP users get both tip lines replaced, the second built as highlighted text
             // whose span opens the member center.
             if (!UserManager.getInstance().isVip()) {
                 string = getString2(R.string.tip_game_speed_choice_area_no_vip) ;
                 string2 = AgreementSpans.buildHighlightText(getString2(R.string.tip_game_speed_choice_area_no_vip_2), getString2(R.string.tip_game_speed_choice_area_no_vip_2_format), new RankingCallback() {
                     @Override
                     public void onSelect(PushLinkSpan pushLinkSpan) {
                         PageNavigator.openMemberCenter(context);
                     }
                 });
            }
            tipView.setText(string);
            tipView2.setText(string2);
            // Without this movement method, taps on the highlighted span would not reach its link
            // callback.
            tipView2.setMovementMethod(SpanTouchHandler.getInstance());
        } else
            dismiss();


    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_game_speed_choice_area;
    }

    /**
     * Returns this so the setters can be chained before showing.
     */
    public SpeedAreaChoiceDialog setCcBean(GameSpeedCCBean ccBean) {
        this.ccBean = ccBean;
        return this;
    }

    public SpeedAreaChoiceDialog setRegionCallback(RegionCallback regionCallback) {
        this.regionCallback = regionCallback;
        return this;
    }
}
