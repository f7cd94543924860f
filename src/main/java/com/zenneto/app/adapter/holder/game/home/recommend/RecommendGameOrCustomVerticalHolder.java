/*
 * Binds a recommendation section whose horizontal list shows either games or custom entries,
 * chosen by the layoutType given at construction. The constructor picks the adapter and the badge
 * visibility for that type. bind caps the source list at 9 entries, converts it with
 * MultiListBean.getLists and hands the result to the matching adapter. It then nudges the list
 * when it holds more than 3 entries. Only the game type wires a title click.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayHelper;
import app.util.ListUtilsKt;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendCustomVerticalAdapter;
import com.zenneto.app.adapter.home.recommend.HomeRecommendGameVerticalAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

/**
 * desc   : 游戏/自定义纵向推荐
 */
public class RecommendGameOrCustomVerticalHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.AB)
    public HomeRecommendTypeTitleBar titleBar;

    @FindView(R.id.Rh)
    public ImageView badgeImage;

    @FindView(R.id.zB)
    public CustomRecyclerView recyclerView;

    /**
     * The value 11 selects games with the badge shown, and 55 selects custom entries with the
     * badge hidden. Any other value sets no adapter, and bind then only sets the title.
     */
    public int layoutType;
    /**
     * Only the adapter matching layoutType is created. The other stays null, and bind never
     * touches it.
     */
    public HomeRecommendGameVerticalAdapter gameAdapter;
    public HomeRecommendCustomVerticalAdapter customAdapter;


    public RecommendGameOrCustomVerticalHolder(View itemView, RecyclerView.Adapter adapter, int layoutType) {
        super(itemView, adapter);
        this.layoutType = layoutType;
        if (this.layoutType==11){
            badgeImage.setVisibility(View.VISIBLE);
            gameAdapter = new HomeRecommendGameVerticalAdapter();
            recyclerView.setAdapter(gameAdapter);
        }else if (this.layoutType==55){
            badgeImage.setVisibility(View.GONE);
            customAdapter = new HomeRecommendCustomVerticalAdapter();
            recyclerView.setAdapter(customAdapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHorizontalDivider(null);
    }

    /**
     * Scrolls the list 30dp toward its end to show that it can scroll. Null lists and lists of at
     * most 3 entries are left alone. For example, 9 items at the start position move by the cached
     * pixel value of 30dp, while 3 items do not move.
     */
    public  <T> void nudgeHorizontalScroll(List<T> list) {
        if (list==null) return;
        if (list.size()<=3) return;

        int offset = DisplayHelper.getInstance().dpToPxCached(30f);
        // Only nudge while the list is still at its start.
        if (!recyclerView.canScrollHorizontally(-1)) {
            recyclerView.smoothScrollBy(offset, 0);
        }
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);

        HomeNewRecommendBean bean = data.t;
        titleBar.setTitle(bean.name);

        if (layoutType==11){
            List itemBeans = ListUtilsKt.take(bean.gameInfoDtoList, 9);
            List items = HomeNewRecommendBean.MultiListBean.getLists(itemBeans);
            gameAdapter.setItems(items);
            gameAdapter.notifyDataSetChanged();
            // The nudge counts the capped source items, not the converted list passed to the
            // adapter.
            nudgeHorizontalScroll(itemBeans);
            titleBar.setOnClickListener(new VerticalTitleClickListener(this, bean));
        }else if (layoutType==55){

            List itemBeans = ListUtilsKt.take(bean.customIndexAreaItemList, 9);
            List items = HomeNewRecommendBean.MultiListBean.getLists(itemBeans);
            customAdapter.setItems(items);
            customAdapter.notifyDataSetChanged();
            nudgeHorizontalScroll(itemBeans);

        }



    }
}
