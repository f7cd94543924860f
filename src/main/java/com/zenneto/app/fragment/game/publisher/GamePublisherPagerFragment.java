/*
 * Pager with one tab per publisher. The toolbar starts with an empty title. onPublisherSuccess
 * sets the real title, creates one GamePublisherTypePagerFragment per publisher with its id and
 * event id as arguments, and fills the tab strip. pagesLoaded is set there and gates onPageChosen,
 * so page choices before data arrives do nothing here. A failed load shows the error view.
 */
package com.zenneto.app.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.game.page.GamePublisherPage;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.category.GamePublisherPagerModel;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GamePublisherPagerFragment extends ViewPagerFragment<GamePublisherPage> implements GamePublisherPagerModel {

    @FindView(R.id.J8)
    public HorizontalScrollView tabScrollView;

    @Override
    public void setupPages() {
        if (!pagesLoaded) {
        }
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        actionToolbar = (ActionBasicLayout) findView(R.id.bF);
        setupToolbar();
        actionToolbar.setupTitleBar(activity, "");
    }

    @Override
    public void onPublisherSuccess(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
        hideLoading();
        // Set before onPageChosen(0) at the end of this method, so that call is not skipped.
        pagesLoaded = true;
        actionToolbar.setupTitleBar(activity, presenter.getTitle());

        List<String> pageTitles = new ArrayList<>();

        List<AdItemBean> publisherArray = responseBean.data.list;
        for (AdItemBean bean : publisherArray) {
            GamePublisherTypePagerFragment pager = new GamePublisherTypePagerFragment();

            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(bean.objectId));
            bundle.putBoolean("has_title", false);
            bundle.putString("event_id", presenter.getEventId());
            // putAll merges into the fragment's existing arguments.
            pager.getArguments().putAll(bundle);
            pageTitles.add(bean.title);
            presenter.addFragment(pager);
        }

        adapter.notifyDataSetChanged();
        // The limit equals the page count, so every publisher page stays alive off screen.
        viewPager.setOffscreenPageLimit(presenter.getFragmentCount());

        // With fewer than two publishers the tab strip is hidden. The titles field is left unset
        // either way.
        if (pageTitles.size() < 2) {
            tabScrollView.setVisibility(View.GONE);
        } else {
            tabWidget.setTabs(pageTitles.toArray(new String[pageTitles.size()]));
        }
        // Selects the first page and scrolls the tab strip to its tab.
        this.onPageChosen(0);
    }

    @Override
    public void onPublisherFailure(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
        this.showError();
    }

    @Override
    public int getMenuRes() {
        return R.menu.throws__2;
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GamePublisherPagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void onPageChosen(final int position) {
        if (!pagesLoaded) {
            return;
        }
        // scroll the tab strip so the chosen tab comes into view
        try {
            // Any exception from posting is printed, and the base onPageChosen still runs.
            this.postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    tabScrollView.smoothScrollTo(tabWidget.getOffsetX(position), 0);
                }
            }, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPageChosen(position);
    }
}
