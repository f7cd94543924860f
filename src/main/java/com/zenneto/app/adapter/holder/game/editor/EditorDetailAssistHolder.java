/*
 * Delegates an editor item row to AssistPlugHorizontalHolder. The constructor wraps the same
 * itemView in that holder, and bind passes the item's auxiliaryTool bean and position on to it, so
 * all the view work happens in the inner holder.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.adapter.holder.game.home.AssistPlugHorizontalHolder;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class EditorDetailAssistHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    public AssistPlugHorizontalHolder assistHolder;

    public EditorDetailAssistHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Both holders share itemView, and the inner holder is created once for each outer holder.
        assistHolder = new AssistPlugHorizontalHolder(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        AssistPlugItemBean assistPlugItemBean = data.t.auxiliaryTool;
        assistHolder.bind(assistPlugItemBean, position);
    }
}
