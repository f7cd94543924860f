/*
 * Binds a recommendation section shown as a title bar above a horizontally scrolling list of
 * games. The constructor creates one HomeRecommendHotAdapter per holder and attaches it with a
 * horizontal layout. After that, bind only swaps the item list and the title click target.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtilsKt;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendHotAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

/**
 * desc   : 游戏-横向滑动
 */
public class RecommendGameLandScapeHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.AB)
    public HomeRecommendTypeTitleBar titleBar;

    @FindView(R.id.zB)
    public CustomRecyclerView recyclerView;

    public HomeRecommendHotAdapter hotAdapter;

    public RecommendGameLandScapeHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Set up once here rather than in bind, so rebinding a recycled holder reuses the same
        // adapter and layout manager.
        hotAdapter = new HomeRecommendHotAdapter();
        recyclerView.setAdapter(hotAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHorizontalDivider(null);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);

        HomeNewRecommendBean bean = data.t;
        titleBar.setTitle(bean.name);
        // A fresh listener on each bind holds the current bean, so the title opens the tag page of
        // the section now shown.
        titleBar.setOnClickListener(new LandScapeTitleClickListener(this, bean));

        // The game list is capped at 8 entries through ListUtilsKt.take before it reaches the
        // adapter.
        List itemBeans = ListUtilsKt.take(bean.gameInfoDtoList, 8);
        hotAdapter.setItems(itemBeans);
        hotAdapter.notifyDataSetChanged();

    }


}
