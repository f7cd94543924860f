/*
 * Lists search results in a recycler view through GameSearchAdapter. Nothing loads by default;
 * search sets the keyword and title, passes the keyword to the presenter and starts it. The
 * outcome of each load is forwarded to an optional LoadStateListener as true or false. The
 * adapter's "more" row calls back into onMoreClick.
 */
package com.zenneto.app.fragment.game.search;

import android.view.View;
import android.view.ViewGroup;

import app.ui.game.search.AssistPlugSearchMoreCallback;
import app.search.GameSearchPage;
import app.common.service.ui.stats.SearchGameEvents;
import app.common.service.ui.stats.SearchResultEvents;
import app.ui.span.DrawableSpan;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameSearchAdapter;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameSearchResultFragment extends RecycleFragment<GameSearchPage,BaseBean>
        implements AssistPlugSearchMoreCallback{
    public String keyword;
    public LoadStateListener loadListener;

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        // The presenter's type picks the adapter layout mode, and it is read only once, when the
        // adapter is created.
        int type = presenter.type;
        return new GameSearchAdapter().setMoreListener(this).setLayoutMode(type);
    }

    @Override
    public void loadDefaultData() {}

    @Override
    public String getPageName() {
        return "GameSearchResultFragment";
    }

    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);
        this.recyclerView.setBackgroundResource(R.color.S);
        this.recyclerView.setElevation(0.0F);
        SearchGameEvents.onTry();
        SearchResultEvents.reportSearchResultList();
    }

    @Override
    public void onDataError(EntityResponseBean<ArrayDataBean<BaseBean>> result) {
        super.onDataError(result);
        // Base error handling runs first, then the listener, if one is set, is told the load
        // failed.
        if(this.loadListener != null) this.loadListener.onToggle(false);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<BaseBean>> result, boolean isCacheData) {
        super.onDataLoaded(result, isCacheData);
        // Runs for cached results as well, after the base class has handled the data.
        if(this.loadListener != null) this.loadListener.onToggle(true);
    }

    public void setLoadListener(LoadStateListener listener) {
        this.loadListener = listener;
    }

    @Override
    public CharSequence getTitleText() {
        // keyword stays null until search has been called.
        return this.getString(R.string.h,this.keyword);
    }

    /**
     * Requires the view to exist, since rootView's parent gets a background color.
     */
    public void search(String query) {
        ((ViewGroup) rootView.getParent()).setBackgroundColor(getResources().getColor(R.color.t0));
        // This child page has no bar of its own, so the title is kept on its presenter.
        this.presenter.title = this.getResources().getString(R.string.n);
        this.keyword = query;
        this.presenter.setKeyword(query);
        this.presenter.start();
    }

    @Override
    public void onMoreClick() {
        // The "more" row shows every assist plug in place of the shortened list.
        this.presenter.publishAssistPlugs();
    }

    public static DrawableSpan pageRouter;

    /**
     * Receives true after data loads and false after a load error.
     */
    public interface LoadStateListener {
        void onToggle(boolean success);
    }
}
