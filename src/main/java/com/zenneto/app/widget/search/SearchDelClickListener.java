/*
 * On click, deletes the stored game search history, marks the owning view as not shown, shows a
 * toast and reports an event, in that order.
 */
package com.zenneto.app.widget.search;

import android.view.View;

import app.provider.dao.SearchHistoryDao;
import app.common.service.ui.stats.SearchGameEvents;
import app.util.ViewUtils;
import app.util.ToastUtil;

import com.zenneto.app.R;

public class SearchDelClickListener implements View.OnClickListener {

    public final SearchDelView searchDelView;

    public SearchDelClickListener(SearchDelView searchDelView) {
        this.searchDelView = searchDelView;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryDao.deleteGameHistory(ViewUtils.getContext(searchDelView.getContext()));
        // Only the view's shown flag changes; its visibility is left as it is.
        SearchDelView.setShown(searchDelView, false);
        ToastUtil.getInstance().showResourceText(R.string.Le);
        SearchGameEvents.onElse();
    }
}
