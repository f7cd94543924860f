/*
 * Shows one game entry of an editor detail list by handing the work to a GameItemHorizontalHolder
 * built on the same item view. bind unwraps the EditorItemBean and passes its game to that inner
 * holder, first for the info and then for the icon.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class EditorDetailGameHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    // 游戏信息
    public GameItemHorizontalHolder gameHolder;

    public EditorDetailGameHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The inner holder shares this holder's itemView and adapter, so both act on the same row.
        gameHolder = new GameItemHorizontalHolder(itemView, adapter);
        gameHolder.setItemBackground(0);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);
        EditorItemBean item = bean.t;
        gameHolder.bindInfo(item.game, false, position);
        gameHolder.loadIcon(item.game);
    }

}
