/*
 * Lists reply comments, taking each row's view type from the nested comment of its
 * CommentItemBean. Every type inflates the O1 layout; type 14 gets an image comment holder and any
 * other type a plain content holder, and both receive the A1 divider background.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentContentHolder;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentImageHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameEditRecommendReplyAdapter extends BaseViewAdapter<CommentItemBean> {

    @Override
    public BaseHolder getHolder(View root, int type) {
        // Typed as the content holder so either branch can be assigned to it and receive the
        // shared divider call below.
        EditorDetailCommentContentHolder result;
        switch (type) {
            case 14:
                result = new EditorDetailCommentImageHolder(root, this);
                break;
            default:
                result = new EditorDetailCommentContentHolder(root, this);
        }
        result.setDividerBackground(R.drawable.A1);
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the nested comment's type, not a type on the bean itself; a null comment would
        // throw here.
        return this.items.get(position).comment.getViewType();
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.O1;
    }
}
