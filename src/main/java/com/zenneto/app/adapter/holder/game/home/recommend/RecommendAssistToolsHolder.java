/*
 * Binds one home recommend section of assist tools, made of a title bar and a horizontal list of
 * tool groups. The constructor creates the inner adapter and a horizontal LinearLayoutManager once
 * per holder. bind sets the title, attaches an AssistToolsClickListener to the title bar, and
 * replaces the adapter's items with grouped tools. Title clicks read handler through getHandler,
 * so setHandler still takes effect on later clicks whether it is called before or after bind.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ItemSelectCallback;
import app.util.ListUtilsKt;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendAssistToolsAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class RecommendAssistToolsHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {
    @FindView(R.id.AB)
    public HomeRecommendTypeTitleBar titleBar;
    /**
     * The constructor uses toolList right after super returns, so the view has to be injected by
     * then.
     */
    @FindView(R.id.zB)
    public CustomRecyclerView toolList;

    /**
     * Optional; while it is null, title clicks do nothing.
     */
    public ItemSelectCallback handler;
    public HomeRecommendAssistToolsAdapter toolsAdapter;

    public RecommendAssistToolsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        toolsAdapter = new HomeRecommendAssistToolsAdapter();
        toolList.setAdapter(toolsAdapter);
        toolList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Static accessor through which AssistToolsClickListener reads the current handler.
     */
    public static ItemSelectCallback getHandler(RecommendAssistToolsHolder holder) {
        return holder.handler;
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);

        HomeNewRecommendBean bean = data.t;
        titleBar.setTitle(bean.name);
        // A new listener on each bind carries the current bean, so a recycled holder reports the
        // section it now shows.
        titleBar.setOnClickListener(new AssistToolsClickListener(this, bean));

        // Only the first 9 tools are passed to MultiListBean.getLists, which turns them into the
        // inner list's items. For example, with 12 tools, the last 3 are never shown.
        List lists = HomeNewRecommendBean.MultiListBean.getLists(ListUtilsKt.take(bean.auxiliaryToolList, 9));

        toolsAdapter.setItems(lists);
        // The whole inner list is redrawn after every bind.
        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RecommendAssistToolsHolder setHandler(ItemSelectCallback handler) {
        this.handler = handler;
        return this;
    }

}
