/*
 * Fills a game-detail row with the update log, a tags line and a version line, all read from
 * data.gameDetailBean.game.versionInfo. The update log passes through EmojiManager before it is
 * set, and foldUpdateLog is then bound to the same TextView. The tags line always starts with the
 * w8 string; only a non-empty versionTags adds a gap and one drawable span holding the tag text
 * and an icon. Tapping the d6 view records a history-version event and then opens the update log
 * screen for the game held in data.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.drawable.PlaceholderDrawable;
import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.ui.span.DrawableSpan;
import app.util.DisplayHelper;
import app.common.service.ui.dialog.EmojiManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.text.FoldTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameDetailInfoUpdateLogHolder extends GameDetailBaseItemHolder {
    @FindView(R.id.ma)
    public TextView tagsText;

    @FindView(R.id.la)
    public TextView versionText;

    @FindView(R.id.ja)
    public TextView updateLogText;

    @FindView(R.id.ka)
    public FoldTextView foldUpdateLog;

    @ViewClick(R.id.d6)
    public void onGameClick(View v) {
        // The event is recorded before navigating. The game id is passed as a string, together
        // with the full game info from getGameInfo().
        GameDetailEvents.showHistoryVersion();
        GameInfoAndTagBean gameDetailBean = data.gameDetailBean;
        GameNavigator.openGameUpdateLog(getContext(), String.valueOf(gameDetailBean.game.id), gameDetailBean.getGameInfo());
    }

    public GameDetailInfoUpdateLogHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean data, int position) {
        super.bind(data, position);
        GameInfoAndTagBean gameDetailBean = data.gameDetailBean;
        updateLogText.setText(EmojiManager.getInstance().toEmojiSpannable(gameDetailBean.game.versionInfo.updateLog));
        // The fold view is bound on every bind, after updateLogText already holds the converted
        // log.
        foldUpdateLog.bindTargetView(updateLogText);

        // TextUtils.isEmpty is true for both null and "", so either case shows the plain label
        // with no gap and no tag drawable.
        if (TextUtils.isEmpty(gameDetailBean.game.versionInfo.versionTags)) {
            tagsText.setText(R.string.w8);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(R.string.w8));
            // This gap is 13 before the tag drawable, while the version line uses a gap of 10.
            PlaceholderDrawable.appendPlaceholder(builder, 13.0F);
            // The whole tag becomes one drawable span. The text is 11dp, its layout width is
            // capped at the screen width, padding is 4dp, and the icon is 17dp.
            DrawableSpan.appendDrawable(builder, new TextWithIconDrawable()
                    .setTextLayout(new TextLayoutBuilder().setText(gameDetailBean.game.versionInfo.versionTags).setTextColor(BoxApplication.instance.getResources().getColor(R.color.j1)).setTextSize(DisplayHelper.getInstance().dpToPxCached(11.0F)).setWidth(BoxApplication.instance.screenWidth).build())
                    .setPadding(DisplayHelper.getInstance().dpToPxCached(4.0F))
                    .setIcon(BoxApplication.instance.getResources().getDrawable(R.drawable.Ai))
                    .setIconSize(DisplayHelper.getInstance().dpToPxCached(17.0F)));
            tagsText.setText(builder);
        }

        // A new builder is made on every bind, so a recycled row never keeps the version text from
        // an earlier item.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(gameDetailBean.game.versionInfo.getVersionName());
        PlaceholderDrawable.appendPlaceholder(builder, 10.0F);
        builder.append(gameDetailBean.game.versionInfo.getUpdateTimes());
        versionText.setText(builder);
    }
}
