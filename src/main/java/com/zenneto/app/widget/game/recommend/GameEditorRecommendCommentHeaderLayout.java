/*
 * Compact header for a recommended-article comment that shows the avatar and nickname. It also has
 * an expand control that is visible only when the comment has children. A click on that control
 * goes through ExpandClickListener, which calls onExpandClicked once the click gate allows it.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;

/**
 * 文章评论header
 */
public class GameEditorRecommendCommentHeaderLayout extends LinearLayout {

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView expandView;
    public CommentItemBean commentItem;

    public GameEditorRecommendCommentHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.Ya);
        nicknameView = findViewById(R.id.Za);
        expandView = findViewById(R.id.ab);
        // The listener is wired here because the view only exists after inflation. bind uses the
        // same views, so it must be called after this.
        expandView.setOnClickListener(new ExpandClickListener(this));
    }

    public void bind(CommentItemBean item, boolean hasChildren) {
        commentItem = item;
        ImageLoader.loadUserAvatar(avatarView, item.commentUser.headIcon);
        nicknameView.setText(item.commentUser.nickName);
        // GONE rather than INVISIBLE, so a comment without children reserves no space for the
        // control.
        expandView.setVisibility(hasChildren ? VISIBLE : GONE);
    }

    public void onExpandClicked() {
    }

}
