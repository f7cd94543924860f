/*
 * Binds an official reply row with a fixed avatar and name, hidden province, relative time, the
 * comment content and its pictures. Unlike user replies, it adds no replied-to prefix and no
 * device info.
 */
package com.zenneto.app.adapter.holder.game;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.ReplyHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

/**
 * 官方回复
 */
public class CommentReplyItemOfficialHolder
        extends ReplyHolder<CommentItemBean> {

    @FindView(R.id.P7)
    public ImageView avatarView;
    @FindView(R.id.R7)
    public TextView nickNameView;
    @FindView(R.id.Q7)
    public TextView provinceView;
    @FindView(R.id.S7)
    public TextView timeView;
    @FindView(R.id.O7)
    public ReplyContentTextView contentView;
    @FindView(R.id.bf)
    public ViewGroup pictureContainer;

    public CommentReplyItemOfficialHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Bold is set once per holder, since every bind shows the same official name.
        nickNameView.setTypeface(Typeface.DEFAULT_BOLD);

    }

    @Override
    public void bind(CommentItemBean item, int position) {
        avatarView.setImageResource(R.drawable.E7);
        nickNameView.setText(R.string.i7);
        // INVISIBLE hides the province but keeps its space.
        provinceView.setVisibility(View.INVISIBLE);
        timeView.setText(TimeFormatter.getInstance().formatTimeAgoShort(Long.valueOf(item.comment.createTime)));

        // bindContent hands the comment to bindComment with false, in place of the cached prefix
        // text that the user reply holder builds.
        bindContent(contentView, item);

        bindPictures(pictureContainer, item);
    }
}
