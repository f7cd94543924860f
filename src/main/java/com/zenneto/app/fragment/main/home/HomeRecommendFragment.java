/*
 * Recommend tab of the home pager: a recycler of mixed BaseBean rows with a floating back-to-top
 * image. The item listener supplied by the pager is handed to the adapter as its switch listener,
 * and scrolling decides when the back-to-top image shows.
 */
package com.zenneto.app.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ItemSelectCallback;
import app.ui.view.assist.AssistPlugBeanView;
import app.home.RecommendListPresenter;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendAdapter;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.image.CustomMoveImage;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;

public class HomeRecommendFragment extends RecycleFragment<RecommendListPresenter, BaseBean> implements AssistPlugBeanView {

    @Override
    public String getPageName() {
        return "HomeRecommendFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.O2;
    }


    public ItemSelectCallback itemListener;

    public void setItemListener(ItemSelectCallback listener) {
        itemListener = listener;
    }

    @Override
    public int getContentViewId() {
        return R.id.af;
    }


    /**
     * Reads itemListener at this point, so setItemListener must come before the adapter is built,
     * as HomePagerFragment does right after construction.
     */
    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        return new HomeRecommendAdapter()
                .setSwitchListener(itemListener);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        backTopView.setClickListener(new CustomMoveImage.ClickCallback() {
            @Override
            public void onClick() {
                // Clicking the floating image scrolls the list back to the first row.
                scrollToTop();
            }
        });
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled2(recyclerView, dx, dy);
        int index = layoutManager.findFirstVisibleItemPosition();
        // The image shows once the first visible row is index 2 or later; at index 0 or 1, for
        // example, it is set to GONE.
        if (index > 1) {
            backTopView.setVisibility(View.VISIBLE);
        } else {
            backTopView.setVisibility(View.GONE);
        }
    }


    @FindView(R.id.bi)
    public CustomMoveImage backTopView;

}
