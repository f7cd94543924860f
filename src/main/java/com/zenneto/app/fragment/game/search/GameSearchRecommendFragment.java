/*
 * Builds the suggestion screen that GameSearchFragment shows beneath its results, made of three
 * children added in initPresenterData: a recommended-games list, a search-history fragment and a
 * hot-keyword fragment. Keyword taps from history, from hot keywords and through onItemClick are
 * all passed to this fragment's own listener. Data arrives through the GameSearchCallback methods
 * showAds, showSearchResult and showHotKeywords, which fill the children or hide their containers.
 * showHotKeywords also starts a self-rescheduling loop that writes hot words into the toolbar
 * title. A hint text carries a link span that opens the search report page.
 */
package com.zenneto.app.fragment.game.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.span.SpanTouchHandler;
import app.ui.listeners.RankingCallback;
import app.ui.search.KeywordAdapter;
import app.ui.search.KeywordCallback;
import app.mvp.BasePresenter;
import app.search.GameRecommendPage;
import app.format.ConfigManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.text.link.AgreementSpans;
import app.common.service.text.link.PushLinkSpan;
import app.ui.game.search.GameSearchCallback;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import ken.android.view.FindView;

public class GameSearchRecommendFragment extends TitleFragment<GameRecommendPage> implements GameSearchCallback {
    @FindView(R.id.gc)
    public TextView hintText;
    /**
     * Set by GameSearchFragment to itself; it receives the forwarded keyword taps and, from
     * showAds, onToggle(true).
     */
    public KeywordCallback listener;
    public GameSearchHotFragment hotFragment;
    /**
     * Set to INVISIBLE, which keeps its layout space, from onViewReady until showAds makes it
     * visible.
     */
    @FindView(R.id.ow)
    public View placeholderView;
    public GameSearchRecommendListFragment recommendListFragment;

    /**
     * Holds the fragment weakly, so the span built into the hint text does not keep the fragment
     * reachable; once the fragment is collected, taps do nothing.
     */
    public static class WeakLinkClickListener implements RankingCallback {
        public WeakReference<GameSearchRecommendFragment> fragmentRef;

        public WeakLinkClickListener(GameSearchRecommendFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSelect(PushLinkSpan view) {
            GameSearchRecommendFragment fragment = this.fragmentRef.get();
            // A tap also does nothing when the configured group value from ConfigManager is empty.
            if (fragment != null && !TextUtils.isEmpty(ConfigManager.getInstance().getWapQQGroup())) {
                GameNavigator.openGameSearchReport(GameSearchRecommendFragment.activityOf(fragment), fragment.getSearchType());
            }
        }
    }

    public static ActionBasicLayout actionBarOf(GameSearchRecommendFragment fragment) {
        return fragment.actionToolbar;
    }

    public static void rotateHotWordsOf(GameSearchRecommendFragment fragment, long delay, int index, int size, List list) {
        fragment.rotateHotWords(delay, index, size, list);
    }

    public static Activity activityOf(GameSearchRecommendFragment fragment) {
        return fragment.activity;
    }

    public static KeywordCallback listenerOf(GameSearchRecommendFragment fragment) {
        return fragment.listener;
    }

    /**
     * Read by WeakLinkClickListener to open the report page for this page's type.
     */
    public int getSearchType() {
        return this.presenter.pageType;
    }

    @Override
    public void onItemClick(View view, int index, GameSearchHotKeywordBean item) {
        KeywordCallback keywordCallback = this.listener;
        if (keywordCallback != null) {
            keywordCallback.onKeywordPressed(item.name);
        }
    }

    public void setListener(KeywordCallback listener) {
        this.listener = listener;
    }

    public void setHintVisible(boolean visible) {
        this.hintText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // SpanTouchHandler is set as the movement method so the spans in the hint can receive
        // touches and reach WeakLinkClickListener.
        this.hintText.setText(AgreementSpans.buildSearchNoneTip(new WeakLinkClickListener(this)));
        this.hintText.setMovementMethod(SpanTouchHandler.getInstance());
        final GameSearchHistoryFragment historyFragment = new GameSearchHistoryFragment();
        historyFragment.setPageLoadingFlag(false);
        historyFragment.ensureLoaded();
        // History's onToggle shows or hides the whole history child, following whether the history
        // bind found rows.
        historyFragment.setListener(new KeywordAdapter() {
            @Override
            public void onKeywordPressed(String value) {
                if (GameSearchRecommendFragment.listenerOf(GameSearchRecommendFragment.this) != null) {
                    GameSearchRecommendFragment.listenerOf(GameSearchRecommendFragment.this).onKeywordPressed(value);
                }
            }

            @Override
            public void onToggle(boolean show) {
                FragmentTransaction childFt = GameSearchRecommendFragment.this.getChildFragmentManager().beginTransaction();
                if (show) {
                    childFt.show(historyFragment);
                } else {
                    childFt.hide(historyFragment);
                }
                BaseFragment.commitSafely(childFt);
            }
        });
        this.hotFragment = new GameSearchHotFragment();
        this.hotFragment.setPageLoadingFlag(false);
        // Hot-keyword taps are forwarded the same way as history taps; the other two callbacks
        // have empty bodies.
        this.hotFragment.setListener(new KeywordCallback() {
            @Override
            public void onKeywordPressed(String value) {
                if (GameSearchRecommendFragment.listenerOf(GameSearchRecommendFragment.this) != null) {
                    GameSearchRecommendFragment.listenerOf(GameSearchRecommendFragment.this).onKeywordPressed(value);
                }
            }

            @Override
            public void onToggle(boolean show) {
            }

            @Override
            public void onKeyword(String value) {
            }
        });
        this.recommendListFragment = new GameSearchRecommendListFragment();
        this.recommendListFragment.setPageEnabledFlag(false);
        this.recommendListFragment.setPageLoadingFlag(false);
        // One transaction places the three children in separate containers; showSearchResult and
        // showHotKeywords later hide those containers by id, not the fragments.
        FragmentTransaction childFt = getChildFragmentManager().beginTransaction();
        childFt.add(R.id.fc, this.recommendListFragment);
        childFt.add(R.id.Vb, historyFragment);
        childFt.add(R.id.Wb, this.hotFragment);
        BaseFragment.commitNowAllowingStateLossSafely(childFt);
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);
        this.placeholderView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAds(List<AdItemBean> ads) {
        this.placeholderView.setVisibility(View.VISIBLE);
        // The ads list itself is not read; its arrival only reveals the placeholder, hides the
        // loading state and notifies the listener.
        hideLoading();
        // This call has no null check, so setListener must run before ads arrive; with
        // GameSearchFragment as the listener, this makes its emptyView visible.
        this.listener.onToggle(true);
    }

    @Override
    public void showSearchResult(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
        if (BasePresenter.hasEntityArrayData(response)) {
            this.recommendListFragment.setGames(response.data.list);
        } else {
            findView(R.id.fc).setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotKeywords(List<GameSearchHotKeywordBean> keywords) {
        if (BasePresenter.isListNotEmpty(keywords)) {
            // The hot child gets the whole list but shows only its first ten, while the rotation
            // below cycles through every keyword.
            this.hotFragment.showHotKeywords(keywords);
            int startIndex = 0;
            if (!keywords.isEmpty()) {
                // Start the rotation at the keyword whose id matches the page id, if any.
                if (this.presenter.pageId > 0) {
                    int i = 0;
                    while (true) {
                        if (i >= keywords.size()) {
                            break;
                        } else if (keywords.get(i).id != this.presenter.pageId) {
                            i++;
                        } else {
                            startIndex = i;
                            break;
                        }
                    }
                }
                // For example, with page id 42 and keyword ids 7, 42 and 9, startIndex is 1:
                // keyword 42 shows at once, 9 follows after 3 s, and then index 3 wraps to keyword
                // 7. With no match, or a page id of 0 or less, the rotation starts at keyword 7.
                rotateHotWords(0L, startIndex, keywords.size(), keywords);
            }
            findView(R.id.Wb).setVisibility(View.VISIBLE);
            return;
        }
        findView(R.id.Wb).setVisibility(View.GONE);
    }

    // Shows the hot keywords one after another in the action bar, every 3 seconds.
    private void rotateHotWords(long delay, final int index, final int size, final List<GameSearchHotKeywordBean> words) {
        // Keeps the modulo below away from a zero size and the lookup away from an empty list.
        if (size == 0 || words.isEmpty()) {
            return;
        }
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // size is fixed at the first call and index grows by one per run, wrapped by %
                // size, so words must keep at least size entries while the loop runs.
                GameSearchRecommendFragment.actionBarOf(GameSearchRecommendFragment.this).setTitleText(words.get(index % size).name);
                GameSearchRecommendFragment.rotateHotWordsOf(GameSearchRecommendFragment.this, 3000L, index + 1, size, words);
            }
        }, delay);
    }

    @Override
    public String getPageName() {
        return "GameSearchRecommendFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.m2;
    }
}
