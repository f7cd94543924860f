/*
 * One page of assist-plug items for a single category. It is a recycler list whose rows come from
 * HomeAssistPlugAdapter and whose data comes from the presenter, and newInstance creates it with
 * an empty argument bundle.
 */
package com.zenneto.app.fragment.main.home;

import android.os.Bundle;

import app.home.AssistPlugPresenter;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.HomeAssistPlugAdapter;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeAssistPlugListFragment extends HomePlugListFragment<AssistPlugPresenter> {

    @Override
    public String getPageName() {
        return "HomePlugFragment";
    }

    @Override
    public int getContentViewId() {
        return R.id.rx;
    }


    @Override
    public BaseViewAdapter<AssistPlugItemBean> createAdapter() {
        return new HomeAssistPlugAdapter();
    }

    public static HomeAssistPlugListFragment newInstance() {
        Bundle args = new Bundle();
        HomeAssistPlugListFragment fragment = new HomeAssistPlugListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only forwards the id to the presenter. HomePlugFragment calls this before ensureLoaded, so
     * the load that follows uses this category.
     */
    public void selectCategory(int categoryId) {
        presenter.setCategoryId(categoryId);
    }
}
