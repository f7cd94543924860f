/*
 * Category column of the plug tab. It takes the category response from its arguments rather than
 * from the presenter. initPresenterData adds a leading entry with id 0, tells the listener how
 * many categories there are so it can build one list page for each, and feeds the data to the base
 * list. A click passes the category id and position to the same listener.
 */
package com.zenneto.app.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import app.speed.support.AssistPlugCategoryPresenter;
import app.ui.game.home.AssistPlugCategoryCallback;
import app.ui.view.assist.AssistPlugView;

import com.zenneto.app.adapter.home.HomeAssistPlugCategoryAdapter;
import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomePlugCategoryListFragment extends RecycleFragment<AssistPlugCategoryPresenter, AssistPlugCategoryItemBean> implements AssistPlugCategoryCallback {

    @Override
    public String getPageName() {
        return "HomePlugCategoryListFragment";
    }


    @Override
    public BaseViewAdapter<AssistPlugCategoryItemBean> createAdapter() {
        return new HomeAssistPlugCategoryAdapter().setItemListener(HomePlugCategoryListFragment.this);
    }


    public static HomePlugCategoryListFragment newInstance(Bundle args) {
        HomePlugCategoryListFragment fragment = new HomePlugCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> result = (EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>>) arguments.getSerializable("data");
            AssistPlugCategoryItemBean bean = new AssistPlugCategoryItemBean();
            bean.name = "热门推荐";
            bean.id = 0;
            // The flag is stored in the same arguments, so a second run with this bundle does not
            // insert the leading entry twice, and the page count stays aligned with the list.
            if (!arguments.getBoolean("topEntryAdded")) {
                result.data.list.add(0, bean);
                arguments.putBoolean("topEntryAdded", true);
            }
            if (categoryListener != null) {
                categoryListener.setLoading(result.data.list.size());
            }
            super.onDataLoaded(result, true);
        }
    }

    /**
     * Left empty, so results arriving through this callback are ignored; the list is filled only
     * from the arguments, through super.onDataLoaded in initPresenterData.
     */
    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> result, boolean isClean) {
    }

    @Override
    public void onItemClick(View itemView, int position, AssistPlugCategoryItemBean data) {
        super.onItemClick(itemView, position, data);
        // The position doubles as the page index in HomePlugFragment, because its pages were
        // created one per category in list order.
        int id = dataList.get(position).id;
        if (categoryListener != null) {
            categoryListener.setPageRange(id, position);
        }
    }

    public AssistPlugView categoryListener;

    public void setCategoryListener(AssistPlugView listener) {
        categoryListener = listener;
    }
}
