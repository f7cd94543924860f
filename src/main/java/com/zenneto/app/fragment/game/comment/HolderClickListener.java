/*
 * Click handler for the detail-style header comment. It selects its comment before opening the
 * reply input, so the main comment becomes the reply target.
 */
package com.zenneto.app.fragment.game.comment;

import android.view.View;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class HolderClickListener implements View.OnClickListener {

    private final CommentInfoFragment fragment;
    private final CommentItemBean comment;

    public HolderClickListener(CommentInfoFragment fragment, CommentItemBean comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        CommentInfoFragment.setSelectedComment(fragment, comment);
        fragment.showReplyFragment();
    }
}
