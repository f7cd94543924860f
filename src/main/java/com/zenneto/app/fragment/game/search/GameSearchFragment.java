/*
 * Runs the game search screen by switching between two child fragments added under one container
 * id: a GameSearchRecommendFragment with suggestions, history and hot keywords, and a
 * GameSearchResultFragment that starts hidden. Both children report back to this fragment. Each
 * search here is started by onKeyword: tapped suggestions reach it through onKeywordPressed, and
 * the menu item searches the toolbar title. onKeyword writes the keyword into the toolbar
 * subtitle, and isEmptyView later reads that subtitle to decide whether there is a search to
 * clear.
 */
package com.zenneto.app.fragment.game.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.util.InputMethodHelper;
import app.search.TypedPage;
import app.provider.dao.SearchHistoryDao;
import app.common.service.ui.nav.GameNavigator;
import app.ui.game.search.GameSearchResultCallback;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSearchFragment extends TitleFragment<TypedPage> implements GameSearchResultCallback {
    @FindView(R.id.nc)
    public View emptyView;
    public GameSearchResultFragment resultFragment;
    public GameSearchRecommendFragment suggestionFragment;

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        this.rootView.setBackgroundResource(R.color.t0);
        // A single transaction adds both children, and the result child is hidden in the same
        // commit, so only the suggestions show at first.
        FragmentTransaction childFt = getChildFragmentManager().beginTransaction();
        this.suggestionFragment = new GameSearchRecommendFragment();
        this.suggestionFragment.setPageLoadingFlag(false);
        this.suggestionFragment.setListener(this);
        Bundle suggestionArgs = new Bundle();
        // The suggestion child gets the page id as well as the type; its showHotKeywords uses that
        // id to pick the first hot word it rotates into the toolbar.
        suggestionArgs.putInt("id", this.presenter.pageId);
        suggestionArgs.putInt("type", this.presenter.pageType);
        this.suggestionFragment.setArguments(suggestionArgs);
        this.suggestionFragment.ensureLoaded();
        // The suggestion child is handed this toolbar, and its hot-word rotation writes into it
        // with setTitleText, which onOptionsItemSelected reads back.
        this.suggestionFragment.setActionToolbar(this.actionToolbar);
        childFt.add(R.id.Iw, this.suggestionFragment);
        this.resultFragment = new GameSearchResultFragment();
        this.resultFragment.setPageLoadingFlag(false);
        this.resultFragment.setLoadListener(this);
        Bundle resultArgs = new Bundle();
        resultArgs.putInt("type", this.presenter.pageType);
        this.resultFragment.setArguments(resultArgs);
        this.resultFragment.ensureLoaded();
        childFt.add(R.id.Iw, this.resultFragment);
        childFt.hide(this.resultFragment);
        BaseFragment.commitSafely(childFt);
        this.actionToolbar.setMenuListener(this);
        this.actionToolbar.setMenuEnabled(true);
    }

    @Override
    public boolean isEmptyView() {
        // A non-empty subtitle means onKeyword has shown a search, so the search is cleared and
        // true is returned; with an empty subtitle nothing changes and false is returned.
        if (!TextUtils.isEmpty(this.actionToolbar.getSubtitleText())) {
            onKeyword("");
            return true;
        }
        return false;
    }

    @Override
    public void onKeyword(String keyword) {
        this.actionToolbar.setSubtitleText(keyword);
        FragmentTransaction childFt = getChildFragmentManager().beginTransaction();
        // An empty keyword only hides the results, uncovering the suggestions; nothing is stored,
        // loaded or searched.
        if (TextUtils.isEmpty(keyword)) {
            childFt.hide(this.resultFragment);
        } else {
            InputMethodHelper.getInstance().hideKeyboard(this.activity);
            // Each non-empty keyword is stored in search history under the "game" tag before the
            // search runs.
            SearchHistoryDao.insert(this.activity, keyword, "game");
            this.presenter.loadById();
            this.resultFragment.search(keyword);
            childFt.show(this.resultFragment);
        }
        BaseFragment.commitSafely(childFt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title can hold a hot word written by the suggestion child's rotation, so pressing
        // the menu then searches for that word.
        String keyword = this.actionToolbar.getTitleText();
        onKeyword(keyword);
        return true;
    }

    @Override
    public void onKeywordPressed(String value) {
        // A tapped keyword triggers loadByType here and then loadById inside onKeyword, while the
        // menu path triggers only loadById.
        this.presenter.loadByType();
        onKeyword(value);
    }

    @Override
    public void handleBackPressed() {
        this.activity.onBackPressed();
    }

    @Override
    public void onToggle(boolean show) {
        // The view is made visible whatever value show has.
        this.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the search report page for this page's type; the suggestion child's hint link makes
     * the same call.
     */
    @ViewClick(2131296981)
    public void onSearchClick() {
        GameNavigator.openGameSearchReport(this.activity, this.presenter.pageType);
    }

    @Override
    public String getPageName() {
        return "GameSearchFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.j2;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.volatile__2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.native__2;
    }
}
