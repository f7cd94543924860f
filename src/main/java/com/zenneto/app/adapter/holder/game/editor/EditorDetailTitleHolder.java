/*
 * Shows a section title: the item wraps a plain String, and bind puts it into the single title
 * view.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailTitleHolder extends BaseHolder<EditorItemTypeBean<String>> {

    /**
     * 标题
     */
    @FindView(R.id.mb)
    public TextView titleView;

    public EditorDetailTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> bean, int position) {
        super.bind(bean, position);

        // A null t leaves the view empty, since TextView treats null text as empty.
        titleView.setText(bean.t);
    }

}
