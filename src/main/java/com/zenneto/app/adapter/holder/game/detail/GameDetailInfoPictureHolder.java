/*
 * Fills the pictures card: a title, the game's screenshots through GameDetailPictureLayout, and a
 * line of clickable tag chips. compactMode on the owning adapter decides whether pictures and tags
 * come from the detail object or from the top-level bean fields. bind walks the tags in order and
 * passes a shrinking width budget through appendToolTag, which appends a chip with its link span
 * only while it fits. Tapping a chip opens that tag's detail page.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickCallback;
import app.common.service.text.link.HtmlLinkSpan;
import app.common.service.ui.nav.GameNavigator;
import app.common.view.drawable.PlaceholderDrawable;
import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.ui.span.DrawableSpan;
import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;
import app.util.ViewHelper;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameDetailInfoAdapter;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GamePictureBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.widget.game.detail.GameDetailPictureLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameDetailInfoPictureHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.da)
    public GameDetailPictureLayout pictureLayout;
    public GameDetailInfoAdapter gameAdapter;
    public GameDetailInfoPictureHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        gameAdapter = (GameDetailInfoAdapter) adapter;
    }

    // Appends a clickable tag chip if it still fits; returns the remaining width
    private int appendToolTag(SpannableStringBuilder spannableStringBuilder,
                               final GameTagInfo tagInfo, int widthRemain) {
        // A budget that is already used up skips the tag without building anything, so once one
        // chip overflows, every later tag is skipped too.
        if (widthRemain <= 0) return widthRemain;
        TextWithIconDrawable drawable = new TextWithIconDrawable();
        HtmlLinkSpan htmlLinkSpan = new HtmlLinkSpan(new ClickCallback() {
            @Override
            public void onClick() {
                GameNavigator.openGameTagDetail(ViewUtils.getContext(GameDetailInfoPictureHolder.this.getContext()), tagInfo);
            }
        }) {
            // Overriding setPressed copies the span's press state onto the chip drawable, so the
            // chip draws pressed while touched and returns to the empty state on release.
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                drawable.setState(pressed ? ViewHelper.STATE_ENABLED_PRESSED_ARRAY : ViewHelper.EMPTY_STATE);
            }
        };
        int resColor = getResources().getColor(R.color.q0);
        // The text layout is built against the full screen width, not the remaining budget; the
        // fit check happens afterwards against getIntrinsicWidth.
        drawable.setTextLayout(new TextLayoutBuilder()
                        .setText(tagInfo.name)
                        .setTextSize(DisplayHelper.getInstance().dpToPxCached(12.0F))
                        .setTextColor(resColor)
                        .setWidth(BoxApplication.instance.screenWidth)
                        .build())
                .setIconSize(DisplayHelper.getInstance().dpToPxCached(11.0F))
                .setIconTint(resColor)
                .setCornerRadius(15)
                .setStroke(true, DisplayHelper.getInstance().dpToPxCached(1.0F))
                .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(22.0F))
                .setMarginRight(DisplayHelper.getInstance().dpToPxCached(11.0F));
        int width = drawable.getIntrinsicWidth();
        // The chip's width is subtracted even when the chip does not fit, which drives the result
        // to zero or below. For example, 100 px left and a 120 px chip return -20, and the chip is
        // not added.
        widthRemain -= width;
        if (widthRemain > 0) {
            int start = spannableStringBuilder.length();
            DrawableSpan.appendDrawable(spannableStringBuilder, drawable);
            int end = spannableStringBuilder.length();
            // The link span covers exactly the chip's characters. A 9 dp by 1 px spacer follows,
            // and its width is also charged to the budget.
            ViewUtils.setSpan(spannableStringBuilder, htmlLinkSpan, start, end);
            PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable()
                    .setWidth(DisplayHelper.getInstance().dpToPxCached(9.0F))
                    .setHeight(1);
            DrawableSpan.appendDrawable(spannableStringBuilder, placeholderDrawable);
            widthRemain -= placeholderDrawable.getIntrinsicWidth();
        }

        return widthRemain;
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        TextView titleView = (TextView) findView(R.id.ga);
        TextView tagView = (TextView) findView(R.id.fa);
        List<GamePictureBean> pictures = new ArrayList<>();
        List<GameTagInfo> tags = new ArrayList<>();
        if (gameAdapter.compactMode) {
            titleView.setText(getString(R.string.U7));
            pictures.addAll(data.gameDetailBean.detail.getPics());
            tags = data.gameDetailBean.detail.getToolTags();
        } else {
            titleView.setText(getString(R.string.D8));
            pictures.addAll(data.gameDetailBean.pictures);
            tags = data.gameDetailBean.tags;
        }
        pictureLayout.setPictures(pictures);


        int tagCount = tags.size();
        if (tagCount == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            // The budget starts at the screen width minus the tag view's horizontal padding, which
            // is the width available on a single line.
            int initWidth = BoxApplication.instance.screenWidth
                    - tagView.getPaddingLeft() - tagView.getPaddingRight();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < tagCount; i++) {
                initWidth = appendToolTag(spannableStringBuilder, tags.get(i), initWidth);
            }
            tagView.setText(spannableStringBuilder);
            // The span touch handler is set as the movement method so that taps reach the
            // HtmlLinkSpan on each chip.
            tagView.setMovementMethod(SpanTouchHandler.getInstance());
        }
    }
}
