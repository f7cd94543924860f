/*
 * Lists GameInfoAndTagBean games with one layout, binding each row through the general
 * GameItemVerticalHolder rather than a holder from the recommend package. The view type plays no
 * part in either choice.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameItemVerticalHolder;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendHotAdapter extends BaseViewAdapter<GameInfoAndTagBean> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.U7;
    }

    @Override
    public BaseHolder<GameInfoAndTagBean> getHolder(View itemView, int viewType) {
        return new GameItemVerticalHolder(itemView,this);
    }
}
