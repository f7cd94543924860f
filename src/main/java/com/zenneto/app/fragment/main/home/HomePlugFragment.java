/*
 * Plug tab of the home pager, split into a category column and a content area. When the loader
 * reports categories, it hides loading, shows the Kg container and places a
 * HomePlugCategoryListFragment there with itself as listener. That fragment calls setLoading with
 * the category count, which creates one list page per category and adds the first. On clicks it
 * calls setPageRange to swap the visible page. A failed load shows the error view.
 */
package com.zenneto.app.fragment.main.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.view.assist.AssistPlugView;
import app.home.AssistPlugCategoryLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.TitleFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePlugFragment extends TitleFragment<AssistPlugCategoryLoader> implements AssistPlugView {

    @Override
    public String getPageName() {
        return "HomePlugFragment";
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.L2;
    }


    /**
     * The list index matches the category position, and currentFragment is the page now shown in
     * the Lg container.
     */
    public List<HomeAssistPlugListFragment> fragments = new ArrayList<>();
    public HomeAssistPlugListFragment currentFragment;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
    }

    @Override
    public void setLoading(int size) {
        // The category list always includes its leading entry, so on this path size is at least
        // one and get(0) finds a page.
        for (int i = 0; i < size; i++) {
            HomeAssistPlugListFragment fragment = HomeAssistPlugListFragment.newInstance();
            fragment.setPageLoadingFlag(false);
            fragments.add(fragment);
        }
        HomeAssistPlugListFragment fragment = fragments.get(0);
        if (fragment != null) {
            fragment.ensureLoaded();
            currentFragment = fragment;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                    .add(R.id.Lg, fragment);
            commitSafely(ft);
        }

    }


    @Override
    public void onCategoriesLoaded(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response) {
        hideLoading();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        data.putSerializable("data", response);
        HomePlugCategoryListFragment fragment = HomePlugCategoryListFragment.newInstance(data);
        fragment.setCategoryListener(this);
        fragment.setPageLoadingFlag(false);
        findView(R.id.Kg).setVisibility(View.VISIBLE);
        ft.replace(R.id.Kg, fragment);
        commitSafely(ft);
    }

    @Override
    public void onCategoriesFailed(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response) {
        showError();
    }

    @Override
    public void setPageRange(int categoryId, int curPos) {
        // Positions past the page list are ignored. Picking the page already shown just reapplies
        // the category and returns. Otherwise the old page is hidden, and the new one is shown if
        // it was already added or added on first use, so each page keeps its state between
        // switches.
        if (curPos < fragments.size()) {
            HomeAssistPlugListFragment fragment = fragments.get(curPos);
            if (fragment != null) {
                fragment.selectCategory(categoryId);
                fragment.ensureLoaded();
                if (fragment.equals(currentFragment)) {
                    currentFragment = fragment;
                    return;
                }
                if (currentFragment != null) {
                    commitSafely(getChildFragmentManager().beginTransaction().hide(currentFragment));
                }
                currentFragment = fragment;
                if (fragment.isAdded()) {
                    commitSafely(getChildFragmentManager().beginTransaction().show(fragment));
                } else {
                    commitSafely(getChildFragmentManager().beginTransaction().add(R.id.Lg, fragment));
                }
            }
        }


    }
}
