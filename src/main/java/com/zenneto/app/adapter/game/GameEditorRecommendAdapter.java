/*
 * Shows editor game recommendations with one GameEditorRecommendItemHolder per bean, building each
 * row view in code as a GameRecommendView instead of resolving a layout resource.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import app.ui.view.card.GameRecommendView;

import com.zenneto.app.adapter.holder.game.GameEditorRecommendItemHolder;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameEditorRecommendAdapter extends BaseViewAdapter<GameEditorRecommendBean> {

    @Override
    public BaseHolder<GameEditorRecommendBean> getHolder(View root, int type) {
        return new GameEditorRecommendItemHolder(root, this);
    }

    @Override
    public View createItemView(Context context, int type) {
        return new GameRecommendView(context);
    }
}
