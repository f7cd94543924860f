/*
 * Bottom-bar click handler used on the article comment path.
 */
package com.zenneto.app.fragment.game.comment;

import android.view.View;

public  class BottomReplyClickListener implements View.OnClickListener {

    private final CommentInfoFragment fragment;

    public BottomReplyClickListener(CommentInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Resets the selection to the pending reply target first. This way the bottom bar always
        // replies to the main comment, even after a list reply was picked.
        CommentInfoFragment.setSelectedComment(fragment, CommentInfoFragment.getReplyTarget(fragment));
        fragment.showReplyFragment();
    }
}
