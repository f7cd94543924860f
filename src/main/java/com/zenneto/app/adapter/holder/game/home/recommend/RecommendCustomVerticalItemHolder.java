/*
 * Binds one recommendation cell that stacks up to three game rows, each shown in a
 * GameDownloadHorizontalItemLayout. bind fills one row per list entry in order and gives each row
 * its own click listener. The holder is passed to every row as the action listener, so row actions
 * come back through onItemClick. That method turns the item into a helper entry and hands it to
 * GameNavigator.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import java.util.List;

import ken.android.view.FindView;

/**
 * desc   : 纵向自定义列表条目
 */
public class RecommendCustomVerticalItemHolder extends BaseHolder<HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem>> implements GameDownloadHorizontalItemLayout.ItemActionListener<HomeIndexAreaItem> {

    @FindView(R.id.Cv)
    public GameDownloadHorizontalItemLayout firstItemLayout;

    @FindView(R.id.Dv)
    public GameDownloadHorizontalItemLayout secondItemLayout;

    @FindView(R.id.Ev)
    public GameDownloadHorizontalItemLayout thirdItemLayout;

    public RecommendCustomVerticalItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Called by a row layout, which got this holder as its listener through bindHomeItem, with the
     * item that row shows.
     */
    @Override
    public void onItemClick(HomeIndexAreaItem homeIndexAreaItem) {
        GameHelperItemBean helperItem = GameHelperItemBean.newInstance(homeIndexAreaItem);
        GameNavigator.handleHelperItem(getContext(), helperItem);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<HomeIndexAreaItem> data, int position) {
        super.bind(data, position);

        // All rows are hidden first because a recycled holder may still show rows from an earlier,
        // longer list. For example, a cell bound with three items and then with one would
        // otherwise keep two stale rows. An empty list leaves all three rows hidden.
        firstItemLayout.setVisibility(View.GONE);
        secondItemLayout.setVisibility(View.GONE);
        thirdItemLayout.setVisibility(View.GONE);

        List<HomeIndexAreaItem> homeIndexAreaItemList = data.lists;
        // The index selects the row: 0, 1 and 2 map to the first, second and third row. Entries
        // from index 3 on match no branch and are not shown.
        for (int index = 0, size = homeIndexAreaItemList.size(); index < size; index++) {
            HomeIndexAreaItem item = homeIndexAreaItemList.get(index);
            if (index==0) {
                firstItemLayout.setVisibility(View.VISIBLE);
                firstItemLayout.bindHomeItem(item,this);
                // A new listener is set on every bind so it carries the item now shown, replacing
                // the one from the previous binding.
                firstItemLayout.setOnClickListener(new CustomFirstItemClickListener(this,item));
            }else if (index==1) {
                secondItemLayout.setVisibility(View.VISIBLE);
                secondItemLayout.bindHomeItem(item,this);
                secondItemLayout.setOnClickListener(new CustomSecondItemClickListener(this,item));
            }else if (index==2) {
                thirdItemLayout.setVisibility(View.VISIBLE);
                thirdItemLayout.bindHomeItem(item,this);
                thirdItemLayout.setOnClickListener(new CustomThirdItemClickListener(this,item));
            }

        }
    }
}
