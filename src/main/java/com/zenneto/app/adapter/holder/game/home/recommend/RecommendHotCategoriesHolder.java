/*
 * Shows the hot-categories section: a title bar that opens the category label screen, and a
 * four-column grid of at most twelve category tiles. The constructor sets up the grid once per
 * holder. bind then only swaps in the title and the item list, so a reused holder keeps its
 * adapter, layout manager and padding.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayHelper;
import app.util.ListUtilsKt;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendHotCategoriesAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class RecommendHotCategoriesHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.AB)
    public HomeRecommendTypeTitleBar titleBar;


    @FindView(R.id.zB)
    public CustomRecyclerView categoryList;

    public HomeRecommendHotCategoriesAdapter categoryAdapter;

    public RecommendHotCategoriesHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        categoryAdapter = new HomeRecommendHotCategoriesAdapter();
        categoryList.setAdapter(categoryAdapter);
        // Vertical and not reversed, so twelve items fill three rows of four, top to bottom.
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        categoryList.setHorizontalDivider(null);
        // 13dp is converted to pixels and applied only to the left and right sides.
        int leftMargin = DisplayHelper.getInstance().dpToPxCached(13f);
        categoryList.setPadding(leftMargin, 0, leftMargin, 0);
    }


    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> multiListBean, int position) {
        super.bind(multiListBean, position);

        HomeNewRecommendBean homeNewRecommendBean = multiListBean.t;
        titleBar.setTitle(homeNewRecommendBean.name);
        // A fresh listener holding this holder is set on each bind; tapping the title opens the
        // category label screen.
        titleBar.setOnClickListener(new TitleClickListener(this));


        // Caps the list at 12: a list of 20 shows its first 12, and a shorter list shows all of
        // its entries. This matches the twelve colour pairs that RecommendHotCategoriesItemHolder
        // picks by position.
        List homeIndexAreaItems = ListUtilsKt.take(homeNewRecommendBean.indexAreaItemList, 12);
        categoryAdapter.setItems(homeIndexAreaItems);
        // The whole list is replaced, so a full refresh is used rather than per-item updates.
        categoryAdapter.notifyDataSetChanged();

    }
}
