/*
 * Header row of an article comment that shows the author's avatar and nickname, a short relative
 * creation time and the comment's IP text. The child views are looked up in onFinishInflate, so
 * bind must only run after inflation. bind also keeps the item and the position it was given on
 * this view.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.pkg.DeleteListener;
import app.common.service.ui.ImageLoader;
import app.time.TimeFormatter;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 文章详情评论header
 */
public class GameEditorArticleCommentHeaderLayout extends ConstraintLayout {

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView timeView;
    public TextView ipView;

    public DeleteListener callback;
    public CommentItemBean commentItem;
    public int position;

    public GameEditorArticleCommentHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads item.commentUser and item.comment without null checks, so both must be present. The
     * time text is TimeFormatter's short time-ago format of comment.createTime.
     */
    public void bind(CommentItemBean item, int position) {
        this.commentItem = item;
        this.position = position;
        ImageLoader.loadUserAvatar(avatarView, item.commentUser.headIcon);
        nicknameView.setText(item.commentUser.nickName);
        timeView.setText(TimeFormatter.getInstance().formatTimeAgoShort(item.comment.createTime));
        ipView.setText(item.comment.getIpAddress());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.Ma);
        nicknameView = findViewById(R.id.Oa);
        timeView = findViewById(R.id.Pa);
        ipView = findViewById(R.id.Na);
    }

    public void setCallback(DeleteListener callback) {
        this.callback = callback;
    }

    public void setHighlighted(boolean highlighted) {
    }

    public void setExpanded(boolean expanded) {
    }
}
