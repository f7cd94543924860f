/*
 * Click handler for the article-style header comment: it makes its comment the reply target, then
 * opens the reply input.
 */
package com.zenneto.app.fragment.game.comment;

import android.view.View;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public  class ArticleItemClickListener implements View.OnClickListener {

    private final CommentInfoFragment fragment;
    private final CommentItemBean comment;

    public ArticleItemClickListener(CommentInfoFragment fragment, CommentItemBean comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The selection must be set first, because showReplyFragment hands selectedComment to the
        // reply fragment.
        CommentInfoFragment.setSelectedComment(fragment, comment);
        fragment.showReplyFragment();
    }
}
