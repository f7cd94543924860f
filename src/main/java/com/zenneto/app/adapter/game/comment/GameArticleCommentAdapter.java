/*
 * Adapter for game article comments that builds each row holder with a delete callback and the
 * shared item listener; whether rows can be deleted is fixed when each holder is created.
 */
package com.zenneto.app.adapter.game.comment;

import android.content.Context;
import android.view.View;

import app.callback.pkg.DeleteListener;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameArticleCommentAdapter extends BaseViewAdapter<CommentItemBean> {

    /**
     * Read only inside getHolder, so set it before the list creates holders; holders made earlier
     * keep the old value.
     */
    public boolean deletable;

    @Override
    public BaseHolder<CommentItemBean> getHolder(View v, int viewType) {
        return new GameArticleCommentItemHolder(v, this)
                .setExpandable(deletable)
                .setReplyExtra(new DeleteListener() {
                    @Override
                    public void delete(int position) {
                        // Removes the row at the position the holder reports, through the base
                        // adapter.
                        removeItem(position);
                    }
                })
                .setItemListener(itemListener);
    }

    public GameArticleCommentAdapter setDeletable(boolean deletable) {
        this.deletable = deletable;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.n7;
    }
}
