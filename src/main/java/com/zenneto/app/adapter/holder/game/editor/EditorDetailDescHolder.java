/*
 * Shows a description row by setting the bean's CharSequence straight into descText, so any spans
 * it carries are kept.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailDescHolder extends BaseHolder<EditorItemTypeBean<CharSequence>> {
    @FindView(R.id.cb)
    public TextView descText;

    public EditorDetailDescHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<CharSequence> data, int position) {
        super.bind(data, position);
        descText.setText(data.t);
    }
}
