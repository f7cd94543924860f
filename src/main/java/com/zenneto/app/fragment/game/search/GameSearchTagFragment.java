/*
 * Shows hot search keywords together with ad items in one keyword layout. Each click is dispatched
 * by item type: a keyword goes to the KeywordCallback with its name and records a search event,
 * and an ad item goes to AdItemBean.checkAdItemAction with the activity. setAdItems stores the ads
 * and calls refreshContent. setSearchCallback needs to run before a keyword is clicked, because
 * the callback is used without a null check.
 */
package com.zenneto.app.fragment.game.search;

import android.app.Activity;
import android.view.View;

import app.ui.view.BaseView;
import app.common.service.ui.stats.SearchGameEvents;
import app.ui.search.KeywordCallback;
import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchTagFragment extends TitleFragment
        implements BaseView {
    @FindView(R.id.pc)
    public GameSearchHotKeywordLayout keywordLayout;
    public List<AdItemBean> adItems;
    public KeywordCallback searchCallback;

    public static Activity activityOf(GameSearchTagFragment fragment) {
        return fragment.activity;
    }

    public static KeywordCallback callbackOf(GameSearchTagFragment fragment) {
        return fragment.searchCallback;
    }

    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);
        keywordLayout.setVerticalSpacingEnabled(false);
    }

    @Override
    public void loadDefaultData() {
        // The adapter passed here is an ItemClickListener that routes each clicked item.
        keywordLayout.setAdapter(new ItemClickListener<BaseBean>() {
            @Override
            public void onItemClick(View view, int position, BaseBean item) {
                if(item instanceof GameSearchHotKeywordBean) {
                    callbackOf(GameSearchTagFragment.this).onKeywordPressed(((GameSearchHotKeywordBean) item).name);
                    SearchGameEvents.onNew();
                } else if(item instanceof AdItemBean) {
                    // Items of any other type are ignored.
                    AdItemBean.checkAdItemAction(activityOf(GameSearchTagFragment.this),(AdItemBean) item);
                }
            }
        });
        // Ads appear only after setAdItems has supplied them. Until then the layout shows only its
        // keywords.
        if(adItems != null) keywordLayout.setAdKeywords(adItems);
    }

    @Override
    public String getPageName() {
        return "GameSearchHotFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2;
    }

    public void setAdItems(List<AdItemBean> adItems) {
        this.adItems = adItems;
        refreshContent();
    }

    public void setSearchCallback(KeywordCallback searchCallback) {
        this.searchCallback = searchCallback;
    }
}
