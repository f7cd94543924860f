/*
 * Click handler for the bottom bar that opens the reply input and keeps whichever comment is
 * already selected as the target.
 */
package com.zenneto.app.fragment.game.comment;

import android.view.View;

public class BottomClickListener implements View.OnClickListener {

    private final CommentInfoFragment fragment;

    public BottomClickListener(CommentInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showReplyFragment();
    }
}
