/*
 * Adds no behaviour to EditorDetailCommentContentHolder; its only member is a constructor that
 * passes both arguments through.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EditorDetailCommentImageHolder extends EditorDetailCommentContentHolder {
    public EditorDetailCommentImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
