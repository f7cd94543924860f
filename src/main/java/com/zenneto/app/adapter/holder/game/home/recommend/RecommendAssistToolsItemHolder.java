/*
 * Shows one group of assist plugs in up to three fixed slots and opens a plug's detail page when a
 * slot is clicked. bind first hides all three slots. For each list entry at index 0, 1 or 2, it
 * then shows, fills and wires the matching slot with FirstItemClickListener,
 * SecondItemClickListener or ThirdItemClickListener. Each of those listeners calls back into
 * openAssistPlug with the item captured at bind time.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import java.util.List;

import ken.android.view.FindView;

public class RecommendAssistToolsItemHolder extends BaseHolder<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {
    @FindView(R.id.Cv)
    public GameDownloadHorizontalItemLayout firstItem;
    @FindView(R.id.Dv)
    public GameDownloadHorizontalItemLayout secondItem;
    @FindView(R.id.Ev)
    public GameDownloadHorizontalItemLayout thirdItem;

    public RecommendAssistToolsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Passes the plug id and game id as strings to GameNavigator.openGameDetailInternal, with the
     * boolean flags fixed at true, false, false for every plug.
     */
    public void openAssistPlug(AssistPlugItemBean item) {
        GameNavigator.openGameDetailInternal(getContext(), true, String.valueOf(item.id),
                String.valueOf(item.gameId), false, false);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<AssistPlugItemBean> data, int position) {
        super.bind(data, position);

        // Hiding every slot first clears leftovers when a recycled holder gets a shorter group.
        // For example, rebinding from 3 items to 1 leaves slots two and three gone.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);
        List<AssistPlugItemBean> lists = data.lists;
        // Entries past index 2 are skipped, and an empty list leaves all three slots hidden.
        for (int i = 0, size = lists.size(); i < size; i++) {
            AssistPlugItemBean item = lists.get(i);
            if (i == 0) {
                firstItem.setVisibility(View.VISIBLE);
                firstItem.bindPlugItemDefault(item);
                // Each slot gets its own listener class, but all three lead to openAssistPlug with
                // their captured item.
                firstItem.setOnClickListener(new FirstItemClickListener(this, item));
            } else if (i == 1) {
                secondItem.setVisibility(View.VISIBLE);
                secondItem.bindPlugItemDefault(item);
                secondItem.setOnClickListener(new SecondItemClickListener(this, item));
            } else if (i == 2) {
                thirdItem.setVisibility(View.VISIBLE);
                thirdItem.bindPlugItemDefault(item);
                thirdItem.setOnClickListener(new ThirdItemClickListener(this, item));
            }
        }

    }

}
