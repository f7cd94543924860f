/*
 * Fills a row of up to three stacked game entries from one recommendation list, one
 * GameDownloadHorizontalItemLayout slot per game. bind first hides all three slots, then reveals
 * and fills one slot per list element in order and gives each revealed slot its own click listener
 * holding that element. openGameDetail is a public action on the holder: it records an icon event
 * and opens a search using the game's id as the query.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameEvents;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import java.util.List;

import ken.android.view.FindView;

public class RecommendGameVerticalItemHolder extends BaseHolder<HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean>> {

    @FindView(R.id.Cv)
    public GameDownloadHorizontalItemLayout firstGameItem;

    @FindView(R.id.Dv)
    public GameDownloadHorizontalItemLayout secondGameItem;

    @FindView(R.id.Ev)
    public GameDownloadHorizontalItemLayout thirdGameItem;

    public RecommendGameVerticalItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<GameInfoAndTagBean> multiListBean, int position) {
        super.bind(multiListBean, position);
        //默认值
        firstGameItem.setVisibility(View.GONE);
        secondGameItem.setVisibility(View.GONE);
        thirdGameItem.setVisibility(View.GONE);


        List<GameInfoAndTagBean> lists = multiListBean.lists;
        int size = lists.size();
        // Only indexes 0 to 2 have a slot. With five games, elements 3 and 4 are skipped, and an
        // empty list leaves all three slots hidden.
        for (int i = 0; i < size; i++) {
            GameInfoAndTagBean itemBean = lists.get(i);
            if (i == 0) {
                firstGameItem.setVisibility(View.VISIBLE);
                firstGameItem.bindGameBean(itemBean);
                // A new listener is attached on every bind so the tap refers to the game bound
                // now, not one from an earlier use of this holder.
                firstGameItem.setOnClickListener(new GameFirstItemClickListener(this, itemBean));
            } else if (i == 1) {
                secondGameItem.setVisibility(View.VISIBLE);
                secondGameItem.bindGameBean(itemBean);
                secondGameItem.setOnClickListener(new GameSecondItemClickListener(this, itemBean));
            } else if (i == 2) {
                thirdGameItem.setVisibility(View.VISIBLE);
                thirdGameItem.bindGameBean(itemBean);
                thirdGameItem.setOnClickListener(new GameThirdItemClickListener(this, itemBean));
            }
        }
    }


    public void openGameDetail(GameInfoAndTagBean gameInfoBean) {
        GameEvents.openGameIcon(gameInfoBean.getGameInfo().name);
        // The numeric id becomes the query text, so id 1024 is sent as "1024".
        String gameId = String.valueOf(gameInfoBean.getGameInfo().id);
        GameNavigator.openGameSearchByQuery(getContext(), gameId);
    }
}
