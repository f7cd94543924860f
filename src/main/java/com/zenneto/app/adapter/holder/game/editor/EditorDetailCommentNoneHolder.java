/*
 * Shows the empty-comments placeholder. The constructor makes the layout visible, sets its two
 * texts, and attaches one CommentNoneClickListener. bind then only updates content, which the
 * listener reads through getContent at tap time.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.comment.CommentNoneLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailCommentNoneHolder extends BaseHolder<EditorItemTypeBean<String>> {
    @FindView(R.id.jw)
    public CommentNoneLayout noneLayout;
    public String content;

    public EditorDetailCommentNoneHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        noneLayout.setVisibility(View.VISIBLE);
        noneLayout.setTexts(R.string.a8, R.string.b8);
        noneLayout.setOnClickListener(new CommentNoneClickListener(this));
    }

    public static String getContent(EditorDetailCommentNoneHolder holder) {
        // Returns null until the first bind has stored content.
        return holder.content;
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        content = data.t;
    }
}
