/*
 * Renders a recommend section as a titled horizontal list whose content depends on the view type
 * fixed at construction. Type 2 shows the image and uses an activity adapter; type 5 hides the
 * image and uses a custom-landscape adapter. bind sets the title and feeds at most eight items
 * from the matching list into the adapter created earlier. Only type 2 makes the title bar
 * clickable.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtilsKt;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendActivitySelectionAdapter;
import com.zenneto.app.adapter.home.recommend.HomeRecommendCustomLandscapeAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

/**
 * 横向的
 */
public class RecommendActivityOrCustomLandscapeHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.AB)
    public HomeRecommendTypeTitleBar titleBar;

    @FindView(R.id.Rh)
    public ImageView imageView;

    @FindView(R.id.zB)
    public CustomRecyclerView recyclerView;

    public HomeRecommendActivitySelectionAdapter activityAdapter;
    public HomeRecommendCustomLandscapeAdapter landscapeAdapter;

    /**
     * Set once in the constructor and read again in bind, so an instance always binds through the
     * adapter it created.
     */
    public int viewType;

    public RecommendActivityOrCustomLandscapeHolder(View itemView, RecyclerView.Adapter adapter, int viewType) {
        super(itemView, adapter);
        this.viewType = viewType;

        // Any other viewType leaves both adapters null and the image visibility as inflated. bind
        // then fills no list either.
        if (viewType == 2) {
            imageView.setVisibility(View.VISIBLE);
            activityAdapter = new HomeRecommendActivitySelectionAdapter();
            recyclerView.setAdapter(activityAdapter);

        }else if(viewType == 5){
            imageView.setVisibility(View.GONE);
            landscapeAdapter = new HomeRecommendCustomLandscapeAdapter();
            recyclerView.setAdapter(landscapeAdapter);
        }

        // The layout manager is set for every view type: horizontal, not reversed, and with the
        // list's horizontal divider cleared.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,  false));
        recyclerView.setHorizontalDivider(null);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);
        HomeNewRecommendBean s = data.t;

        titleBar.setTitle(s.name);

        if(viewType == 2){
            // take caps the list at eight entries, so a section with 12 activities shows only the
            // first 8.
            List list = ListUtilsKt.take(s.activityList, 8);
            activityAdapter.setItems(list);
            activityAdapter.notifyDataSetChanged();

            titleBar.setOnClickListener(new RecommendActivityOrCustomLandscapeHolder$new(this, s));

        }else if(viewType == 5){
            List list = ListUtilsKt.take(s.customIndexAreaItemList, 8);
            landscapeAdapter.setItems(list);
            landscapeAdapter.notifyDataSetChanged();
        }
    }
}
