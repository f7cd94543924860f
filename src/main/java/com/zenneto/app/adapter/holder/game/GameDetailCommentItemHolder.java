/*
 * Binds one game comment, building on ReplyHolder's content, picture and device-info binding. The
 * deletable flag, turned on by setDetailMode, chooses the layout: the editor-recommend header with
 * simple device info, or else the user info view with full device info. It also toggles an audit
 * marker and shows an official reply line that is built once and cached on the comment. It then
 * attaches a row click listener.
 */
package com.zenneto.app.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.text.StyleSpan2;
import app.common.view.drawable.PlaceholderDrawable;
import app.ui.span.DrawableSpan;
import app.ui.span.SpanTouchHandler;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.ReplyHolder;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.comment.CommentUserInfoItemView;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import com.zenneto.app.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

public class GameDetailCommentItemHolder extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.hw)
    public ReplyContentTextView contentView;

    @FindView(R.id.mw)
    public TextView officialText;

    @FindView(R.id.gw)
    public TextView auditView;

    @FindView(R.id.bf)
    public ViewGroup contentContainer;

    @FindView(R.id.iw)
    public CommentUserInfoItemView userInfoView;

    @FindView(R.id.Yv)
    public CommentDeviceInfoItemLayout deviceInfoView;

    /**
     * Optional; when it is null, bind passes game type 0 to the device info, and the click
     * listener passes the null on as is.
     */
    public GameInfo gameInfo;

    public boolean detailMode;

    @FindView(R.id.Xa)
    public GameEditorRecommendCommentHeaderLayout recommendHeader;

    public GameDetailCommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Sets only the inherited highlighted flag; bind passes it to userInfoView and its negation to
     * bindDeviceInfo.
     */
    public void enableDetailMode() {
        highlighted = true;
    }

    /**
     * Turns on deletable, which switches bind to the recommend-header layout, and stores the mode
     * that header is bound with.
     */
    public void setDetailMode(boolean detailMode) {
        deletable = true;
        this.detailMode = detailMode;
    }

    public GameDetailCommentItemHolder setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    @Override
    public void bind(final CommentItemBean data, int position) {
        super.bind(data, position);

        // The bean itself is tagged with a game-detail event id and name, so the change stays on
        // that object after bind returns.
        if (showDeviceInfo) {
            data.eventId = "game_detail";
            data.eventName = "游戏详情_评价_点赞";
        }

        if (deletable) {
            recommendHeader.bind(data, detailMode);
            recommendHeader.setVisibility(View.VISIBLE);
            userInfoView.setVisibility(View.GONE);
            deviceInfoView.bindSimple(data);
        } else {
            userInfoView.bindItem(data, highlighted);
            recommendHeader.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);

            int gameType = 0;
            if (gameInfo != null) {
                gameType = gameInfo.mGameType;
            }
            bindDeviceInfo(deviceInfoView, data, !highlighted, gameType, false);
        }

        // A null comment hides the audit marker here and the official line further down.
        if (data.comment != null) {
            auditView.setVisibility(data.comment.isAuditChecking() ? View.VISIBLE : View.GONE);
        } else {
            auditView.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new GameDetailCommentItemHolder$new(this, data));

        bindContent(contentView, data);
        bindPictures(contentContainer, data);

        if (data.comment != null && !TextUtils.isEmpty(data.comment.officialContent)) {
            officialText.setVisibility(View.VISIBLE);

            // The spanned line (icon, placeholder gap, bold colored label, then the official
            // content) is built only while the cached officialCharSequence is empty, then stored
            // on the comment so rebinding reuses it.
            if (TextUtils.isEmpty(data.comment.officialCharSequence)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                DrawableSpan.appendDrawable(ssb, getResources().getDrawable(R.drawable.E7));
                PlaceholderDrawable.appendPlaceholder(ssb, 5.0F);
                ssb.append(new StyleSpan2.StyleBuilder()
                        .setTextRes(R.string.c8)
                        .setBold(true)
                        .setColor(getResources().getColor(R.color.f1))
                        .build());

                ssb.append(data.comment.getOfficialContent());

                data.comment.officialCharSequence = ssb;
            }

            officialText.setMovementMethod(SpanTouchHandler.getInstance());
            officialText.setText(data.comment.officialCharSequence);
        } else {
            officialText.setVisibility(View.GONE);
        }
    }

}
