/*
 * Fills the game's introduction card: a title and an emoji-aware description, an optional fold
 * control, and a row of requirement tags built from the game's version flags. The adapter's
 * compactMode picks which title string and which description source are used, and whether the fold
 * control is attached. The tags always come from detail.game.versionInfo. createItem builds each
 * tag as a SpannableStringBuilder, and tagLayout shows them.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.dialog.EmojiManager;
import app.common.view.drawable.PlaceholderDrawable;
import app.ui.span.DrawableSpan;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameDetailInfoAdapter;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout;
import com.zenneto.app.widget.text.FoldTextView;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameDetailInfoIntroHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.qa)
    public TextView titleView;

    @FindView(R.id.na)
    public TextView contentView;

    @FindView(R.id.oa)
    public GameSearchHotKeywordLayout tagLayout;

    @FindView(R.id.pa)
    public FoldTextView foldText;

    public GameDetailInfoAdapter gameAdapter;

    public GameDetailInfoIntroHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The cast requires the owning adapter to be a GameDetailInfoAdapter, because bind reads
        // its compactMode on every call.
        this.gameAdapter = (GameDetailInfoAdapter) adapter;
    }

    /**
     * Builds one tag as an icon, a 4-unit spacer, the label and a 16-unit trailing spacer.
     * avaliable picks both the icon and the label; for example, true gives onIcon with on.
     */
    private SpannableStringBuilder createItem(boolean avaliable, int onIcon, int offIcon, String on, String off) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable icon = avaliable ? getResources().getDrawable(onIcon) : getResources().getDrawable(offIcon);
        DrawableSpan.appendDrawable(spannableStringBuilder, icon);
        PlaceholderDrawable.appendPlaceholder(spannableStringBuilder, 4.0F);
        String text = avaliable ? on : off;
        spannableStringBuilder.append(text);
        PlaceholderDrawable.appendPlaceholder(spannableStringBuilder, 16.0F);
        return spannableStringBuilder;
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        GameDetailBean detail = data.gameDetailBean;
        String desc;
        if (gameAdapter.compactMode) {
            titleView.setText(getString(R.string.T7));
            desc = detail.detail.description;
        } else {
            titleView.setText(getString(R.string.z8));
            desc = detail.game.description;
        }

        contentView.setText(EmojiManager.getInstance().toEmojiSpannable(desc));

        // The fold control is made visible and bound to contentView only outside compact mode; in
        // compact mode this bind leaves it as it is.
        if (!gameAdapter.compactMode) {
            foldText.setVisibility(View.VISIBLE);
            foldText.bindTargetView(contentView);
        }
        List<SpannableStringBuilder> options = new ArrayList<>();
        int network = detail.game.versionInfo.network;
        int vpn = detail.game.versionInfo.vpn;
        int googleFrame = detail.game.versionInfo.googleFrame;
        int shopping = detail.game.versionInfo.shopping;
        int ad = detail.game.versionInfo.ad;
        // All five flags follow the same rule. TYPE_FLAG_NONE drops the tag. TYPE_FLAG_HAS picks
        // the on icon and text; for network, that is the needs-network label. Any other value
        // picks the off pair.
        if (network != VersionInfo.TYPE_FLAG_NONE) {
            boolean avail = detail.game.versionInfo.network == VersionInfo.TYPE_FLAG_HAS;
            options.add(createItem(avail, R.drawable.g5, R.drawable.h5, "需要网络", "无需网络"));
        }
        if (vpn != VersionInfo.TYPE_FLAG_NONE) {
            boolean avail = detail.game.versionInfo.vpn == VersionInfo.TYPE_FLAG_HAS;
            options.add(createItem(avail, R.drawable.i5, R.drawable.k5, "需要加速器", "无需加速器"));
        }
        if (googleFrame != VersionInfo.TYPE_FLAG_NONE) {
            boolean avail = detail.game.versionInfo.googleFrame == VersionInfo.TYPE_FLAG_HAS;
            options.add(createItem(avail, R.drawable.e5, R.drawable.f5, "需要谷歌套件", "无需谷歌套件"));
        }
        if (shopping != VersionInfo.TYPE_FLAG_NONE) {
            boolean avail = detail.game.versionInfo.shopping == VersionInfo.TYPE_FLAG_HAS;
            options.add(createItem(avail, R.drawable.c5, R.drawable.d5, "有内购", "无内购"));
        }
        if (ad != VersionInfo.TYPE_FLAG_NONE) {
            boolean avail = detail.game.versionInfo.ad == VersionInfo.TYPE_FLAG_HAS;
            options.add(createItem(avail, R.drawable.a5, R.drawable.b5, "有广告", "无广告"));
        }

        // When every flag is TYPE_FLAG_NONE the tag row is hidden, and the keywords from a
        // previous bind are not replaced.
        if (options.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setSpannableKeywords(options);
            tagLayout.setVisibility(View.VISIBLE);
        }
    }
}
