/*
 * Binds a user reply under a comment: avatar, nickname, relative time, a text that names the
 * replied-to user, pictures, province and device info. It also wires a reply button that forwards
 * clicks to onItemClick. The shown text is built once and cached on the comment in mShowSequence.
 * Set currentUserId, showDeviceInfo and deviceInfoIndex through the chained setters before bind.
 */
package com.zenneto.app.adapter.holder.game;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.text.StyleSpan2;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.EmojiManager;
import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.ReplyHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

/**
 * 评论的回复
 */
public class CommentReplyItemHolder
        extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.P7)
    public ImageView avatarView;
    @FindView(R.id.R7)
    public TextView nickNameView;
    @FindView(R.id.Q7)
    public TextView provinceView;
    @FindView(R.id.S7)
    public TextView timeView;
    @FindView(R.id.N7)
    public ReplyContentTextView contentView;
    @FindView(R.id.bf)
    public ViewGroup pictureContainer;
    @FindView(R.id.Yv)
    public CommentDeviceInfoItemLayout deviceInfoLayout;

    @FindView(R.id.cw)
    public TextView replyButton;

    public String currentUserId;

    public CommentReplyItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static void onReplyClicked(CommentReplyItemHolder holder, View view) {
        holder.onItemClick(view);
    }

    @Override
    public void bind(CommentItemBean item, int position) {
        this.data = item;
        ImageLoader.loadUserAvatar(avatarView, item.commentUser.headIcon);
        nickNameView.setText(item.commentUser.nickName);
        timeView.setText(TimeFormatter.getInstance().formatTimeAgoShort(Long.valueOf(item.comment.createTime)));

        // The text is built only while the cache is null, so later binds reuse it, and a change to
        // content or beRepliedUser shows only after mShowSequence is cleared. For example, replied
        // user A and content hi give "回复 A:hi", with A in R.color.H.
        if (item.comment.mShowSequence == null) {
            SpannableStringBuilder showSequence = new SpannableStringBuilder();
            if (item.beRepliedUser != null) {
                showSequence.append("回复 ");
                showSequence.append(new StyleSpan2.StyleBuilder()
                        .setColor(getResources().getColor(R.color.H))
                        .setText(item
                                .beRepliedUser.nickName).build());
                showSequence.append(":");
            }
            showSequence.append(EmojiManager.getInstance().toEmojiSpannable(item.comment.content));
            item.comment.mShowSequence = showSequence;
        }
        contentView.setText(item.comment.mShowSequence);

        bindPictures(pictureContainer, item);
        // The province is hidden, keeping its space, on the current user's own replies. While
        // currentUserId is null, equals returns false and the province shows for everyone.
        provinceView.setVisibility(item.commentUser.id
                .equals(currentUserId) ? View.INVISIBLE : View.VISIBLE);
        provinceView.setText(item.comment.province);

        // The final true is the checkExpand flag passed on to the device info layout.
        bindDeviceInfo(deviceInfoLayout, item, showDeviceInfo, deviceInfoIndex, true);

        // A new listener is made on each bind, bound to this holder rather than the item; the
        // click goes through onReplyClicked to onItemClick.
        replyButton.setOnClickListener(new CommentReplyItemHolder$new(this));
    }

    public CommentReplyItemHolder setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
        return this;
    }
}
