/*
 * Flow layout of keyword views for game search: each setter inflates one TextView per list entry,
 * sets its text and appends it. setKeywords sends clicks to the listener passed in. setHotKeywords
 * and setAdKeywords attach listeners that reach the layout's inherited adapter through the static
 * accessors below, and setSpannableKeywords adds no click handling. Only setSpannableKeywords and
 * setKeywords remove existing children first.
 */
package com.zenneto.app.widget.gridview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.view.adapter.ItemClickListener;
import app.ui.flow.FlowLayout;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

import java.util.List;

public class GameSearchHotKeywordLayout extends FlowLayout<BaseBean> {

    public GameSearchHotKeywordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the inherited verticalSpacingEnabled flag at construction, before any child is
        // added.
        verticalSpacingEnabled = false;
    }

    // Accessors to the item click listener, used by the keyword click listeners.
    public static ItemClickListener getDispatchHost(GameSearchHotKeywordLayout layout) {
        // All four accessors return the same adapter field, so a listener that checks through one
        // and calls through another reaches the same object.
        return layout.adapter;
    }

    public static ItemClickListener getDispatchRoot(GameSearchHotKeywordLayout layout) {
        return layout.adapter;
    }

    public static ItemClickListener getDispatchParent(GameSearchHotKeywordLayout layout) {
        return layout.adapter;
    }

    public static ItemClickListener getDispatchTarget(GameSearchHotKeywordLayout layout) {
        return layout.adapter;
    }

    public void setSpannableKeywords(List<SpannableStringBuilder> spannableKeywords) {
        removeAllViews();
        // A null list throws here. An empty list leaves the layout with no children, because they
        // were just removed.
        final int size = spannableKeywords.size();
        for (int i = 0; i < size; i++) {
            SpannableStringBuilder keyword = spannableKeywords.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.B7);
            textView.setText(keyword);
            addView(textView);
        }
    }

    public void setKeywords (List<String> keywords, ItemClickListener<String> listener) {
        removeAllViews();
        final int size = keywords.size();
        for (int i=0; i<size; i++) {
            String keyword = keywords.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.j8);
            textView.setText(keyword);
            // The position is the index in this list, which matches the child index because the
            // layout was cleared first.
            textView.setOnClickListener(new KeywordClickListener(this, listener, i, keyword));
            addView(textView);
        }
    }

    public void setHotKeywords(List<GameSearchHotKeywordBean> hotKeywords) {
        // There is no removeAllViews here, so any children already present stay and the new views
        // are appended after them.
        final int size = hotKeywords.size();
        for (int i=0; i<size; i++) {
            GameSearchHotKeywordBean hotKeyword = hotKeywords.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.j8);
            textView.setText(hotKeyword.name);
            // Position i restarts at 0 on every call, so after appending it is the index in
            // hotKeywords, not the child index in the layout.
            textView.setOnClickListener(new HotKeywordClickListener(this, i, hotKeyword));
            addView(textView);
        }
    }

    public void setAdKeywords(List<AdItemBean> adItemBeans) {
        final int size = adItemBeans.size();
        for (int i=0; i<size; i++) {
            AdItemBean adItemBean = adItemBeans.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.j8);
            textView.setText(adItemBean.title);
            // As in setHotKeywords, the position indexes into adItemBeans, and clicks reach the
            // layout's adapter rather than a listener argument.
            textView.setOnClickListener(new AdKeywordClickListener(this, i, adItemBean));
            addView(textView);
        }
    }

}
