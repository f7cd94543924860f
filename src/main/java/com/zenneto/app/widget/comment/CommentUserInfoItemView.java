/*
 * TextView that paints a comment's header line through a CommentTitleSpan stored on the bound
 * item, not through normal text drawing. Each bind builds a fresh span configured with the header
 * flag, this view, game-detail info and the archive flag, and onDraw delegates to it.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.span.CommentTitleSpan;

public class CommentUserInfoItemView extends TextView {
    public boolean showHeader;
    public CommentItemBean item;

    public CommentUserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read only at bind time, so it must be set before bind or bindItem to take effect.
     */
    public void setShowHeader(boolean show) {
        showHeader = show;
    }

    public void bind(CommentItemBean bean) {
        bindItem(bean, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Exceptions from span drawing are caught and printed so one bad item does not break the
        // drawing pass; super.onDraw is never called.
        try {
            if (item != null && item.mCommentTitleSpan != null) {
                item.mCommentTitleSpan.draw(this, canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindItem(CommentItemBean item, boolean isArchive) {
        this.item = item;
        // Each bind replaces any earlier span stored on the bean.
        this.item.mCommentTitleSpan = new CommentTitleSpan();
        this.item.mCommentTitleSpan.setGameDetailCommentHeader(showHeader);
        this.item.mCommentTitleSpan.setCommentItemBean(this, item);
        this.item.mCommentTitleSpan.setGameDetailInfo();
        this.item.mCommentTitleSpan.setIsArchive(isArchive);
    }
}
