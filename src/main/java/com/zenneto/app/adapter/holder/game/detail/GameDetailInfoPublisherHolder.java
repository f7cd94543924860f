/*
 * Shows the publisher's other games through the game list inherited from
 * GameDetailInfoGameListHolder, reading the item's mPublisherList.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;

import java.util.List;

import ken.android.view.ViewClick;

public class GameDetailInfoPublisherHolder extends GameDetailInfoGameListHolder {

    public GameDetailInfoPublisherHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        // super.bind is not called, so unlike the recommend holder, this one does not keep the
        // item bean.
        List<GameInfoAndTagBean> list = data.mPublisherList;
        gameListFragment.setData(list);
    }

    @ViewClick(2131296865)
    public void onMoreClick() {
        // The click only forwards to host.onDetailError, and does nothing when no host is set.
        if (host != null) {
            host.onDetailError();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.id.aa;
    }
}
