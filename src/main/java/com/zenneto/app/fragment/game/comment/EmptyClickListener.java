/*
 * Click handler for the empty-list layout that opens the reply input for whichever comment is
 * currently selected.
 */
package com.zenneto.app.fragment.game.comment;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    private final CommentInfoFragment fragment;

    public EmptyClickListener(CommentInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showReplyFragment();
    }
}
