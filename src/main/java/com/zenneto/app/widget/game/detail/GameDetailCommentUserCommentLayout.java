/*
 * Shows one user comment on the game detail page. onFinishInflate looks up the user-info, content
 * and device-info children, and bind fills them from a CommentItemBean. The user-info and content
 * children are made non-clickable, so they do not consume taps that the row's model listener
 * handles. The device-info action gets a listener that opens the comment detail.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.comment.CommentUserInfoItemView;
import com.zenneto.app.widget.text.ReplyContentTextView;

public class GameDetailCommentUserCommentLayout extends ConstraintLayout {

    public CommentUserInfoItemView userInfoView;
    public ReplyContentTextView contentView;
    public CommentDeviceInfoItemLayout deviceInfoView;

    public GameDetailCommentUserCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        userInfoView = findViewById(R.id.p9);
        userInfoView.setShowHeader(true);
        contentView = findViewById(R.id.o9);
        deviceInfoView = findViewById(R.id.Yv);
    }

    /**
     * Must run after onFinishInflate, since it uses the child views found there. Each call
     * installs new listeners on the device-info view and the row.
     */
    public void bind(CommentItemBean item, GameInfo info, GameDetailModel model) {
        userInfoView.bind(item);
        userInfoView.setClickable(false);
        contentView.bindComment(item.comment, true);
        contentView.setClickable(false);
        // Falls back to game type 0 when no GameInfo is given.
        int gameType = 0;
        if (info != null) {
            gameType = info.mGameType;
        }
        deviceInfoView.bind(item, true, gameType, false);
        deviceInfoView.setActionListener(new GameDetailCommentUserCommentLayout$CommentOpenClickListener(this, item, info));
        deviceInfoView.setActionVisible(false);
        setOnClickListener(new GameDetailCommentUserCommentLayout$ModelRefreshClickListener(this, model));
    }
}
