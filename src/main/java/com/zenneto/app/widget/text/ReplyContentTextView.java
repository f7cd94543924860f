/*
 * Comment reply text view that keeps a comment and a highlight flag, turns the comment's content
 * into an emoji spannable stored in mShowSequence, then hands the comment to the inherited
 * bindComment.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.common.service.ui.dialog.EmojiManager;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentBean;

public class ReplyContentTextView extends ExpandableTextView {

    public boolean highlighted;
    public CommentBean comment;

    public ReplyContentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        toggleBold = true;
        toggleEnabled = true;
        toggleTextColor = getResources().getColor(R.color.H);
    }

    public void bindComment(CommentBean commentBean, boolean replyHighlighted) {
        highlighted = replyHighlighted;
        comment = commentBean;
        if (comment != null) {
            comment.mShowSequence = EmojiManager.getInstance().toEmojiSpannable(comment.content);
        }
        // A null comment is still passed on; only the spannable conversion is skipped.
        bindComment(comment);
    }
}
