/*
 * Shows recent search-history keywords as tappable items, filled from the cursor passed to
 * bindCursor. Whether anything shows is decided by the presenter's hasRows, not by the cursor.
 * That result is also sent to the listener's onToggle, which GameSearchRecommendFragment uses to
 * show or hide this whole fragment. Taps are forwarded to the listener's onKeywordPressed and
 * logged as a search event.
 */
package com.zenneto.app.fragment.game.search;

import android.database.Cursor;
import android.view.View;

import app.common.view.adapter.ItemClickListener;
import app.ui.search.KeywordAdapter;
import app.ui.search.KeywordCallback;
import app.search.CursorPage;
import app.provider.dao.SearchHistoryDao;
import app.common.service.ui.stats.SearchGameEvents;
import app.ui.game.search.CursorCallback;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.gridview.GameSearchHotKeywordLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameSearchHistoryFragment extends TitleFragment<CursorPage> implements CursorCallback {
    @FindView(R.id.Sb)
    public View historyContainer;
    /**
     * Reused across binds: it is cleared and refilled on each bindCursor call and holds at most
     * eight strings.
     */
    public List<String> historyKeywords = new ArrayList<>();
    @FindView(R.id.Tb)
    public GameSearchHotKeywordLayout keywordLayout;
    /**
     * Set by GameSearchRecommendFragment, which passes taps up to its own listener and shows or
     * hides this fragment on onToggle.
     */
    public KeywordAdapter listener;

    /**
     * Lets the anonymous click listener read the listener at tap time rather than at bind time, so
     * a later setListener still applies.
     */
    public static KeywordAdapter listenerOf(GameSearchHistoryFragment fragment) {
        return fragment.listener;
    }

    public void setListener(KeywordAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void bindCursor(Cursor resultCursor) {
        resultCursor.moveToFirst();
        boolean hasData = this.presenter.hasRows();
        KeywordCallback keywordCallback = this.listener;
        if (keywordCallback != null) {
            keywordCallback.onToggle(hasData);
        }
        // With no rows the container is hidden and the keyword layout is not updated.
        this.historyContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
        this.historyKeywords.clear();
        if (hasData) {
            // At most 8 history keywords are shown.
            int maxSize = Math.min(resultCursor.getCount(), 8);
            // For example, a cursor with 12 rows yields rows 0 to 7, and one with 3 rows yields
            // all 3; rows are read by absolute position.
            for (int i = 0; i < maxSize; i++) {
                resultCursor.moveToPosition(i);
                this.historyKeywords.add(SearchHistoryDao.getContent(resultCursor));
            }
            this.keywordLayout.setKeywords(this.historyKeywords, new ItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int position, String keyword) {
                    // If the listener is null at tap time, the tap does nothing and no event is
                    // logged.
                    if (GameSearchHistoryFragment.listenerOf(GameSearchHistoryFragment.this) != null) {
                        GameSearchHistoryFragment.listenerOf(GameSearchHistoryFragment.this).onKeywordPressed(keyword);
                        SearchGameEvents.onCase();
                    }
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "GameSearchHistoryFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.q2;
    }
}
