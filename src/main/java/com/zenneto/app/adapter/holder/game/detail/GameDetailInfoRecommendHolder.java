package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;

import java.util.List;

import ken.android.view.ViewClick;

public class GameDetailInfoRecommendHolder extends GameDetailInfoGameListHolder {

    public GameDetailInfoRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        // Feeds mSmallTypeList into the list from the parent holder; super.bind is not called, so
        // the row that the title's click reads is kept here.
        this.data = data;
        List<GameInfoAndTagBean> list = data.mSmallTypeList;
        gameListFragment.setData(list);
    }

    @ViewClick(2131296862)
    public void openGameDetail() {
        // Reads the GameDetailItemBean kept by the base holder and passes the
        // game id as a string.
        GameNavigator.openGameRecommend(getContext(), String.valueOf(data.gameDetailBean.game.id));
    }

    @Override
    public int getLayoutRes() {
        return R.id.X9;
    }
}
