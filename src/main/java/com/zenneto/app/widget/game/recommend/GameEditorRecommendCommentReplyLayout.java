/*
 * Preview of a comment's replies. Up to the first two replies in the list are shown, and each line
 * hides when its reply is absent. A "view all" line appears only when the total count is above
 * two.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;

import java.util.List;

/**
 * 文章评论下的几条回复
 */
public class GameEditorRecommendCommentReplyLayout extends LinearLayout {

    public TextView firstReplyView;
    public TextView secondReplyView;
    public TextView moreRepliesView;

    public GameEditorRecommendCommentReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * totalCount is used separately from the list size. For example, one reply in the list with
     * totalCount 5 shows the first line, hides the second, and the footer reads 查看全部5条回复 >.
     * replies must not be null, because size() is called on it first.
     */
    public void bindReplies(List<CommentItemBean> replies, int totalCount) {
        int size = replies.size();
        if (0 < size) {
            CommentItemBean reply = replies.get(0);
            firstReplyView.setText(reply.getReplySequence());
            firstReplyView.setVisibility(VISIBLE);
        } else {
            firstReplyView.setVisibility(GONE);
        }
        if (1 < size) {
            CommentItemBean reply = replies.get(1);
            secondReplyView.setText(reply.getReplySequence());
            secondReplyView.setVisibility(VISIBLE);
        } else {
            secondReplyView.setVisibility(GONE);
        }
        if (2 < totalCount) {
            moreRepliesView.setText(String.format("查看全部%s条回复 >", totalCount));
            moreRepliesView.setVisibility(VISIBLE);
        } else {
            moreRepliesView.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        // The three reply views are found here, so bindReplies must only run after inflation.
        super.onFinishInflate();
        firstReplyView = findViewById(R.id.Ua);
        secondReplyView = findViewById(R.id.Va);
        moreRepliesView = findViewById(R.id.Wa);
    }

}
