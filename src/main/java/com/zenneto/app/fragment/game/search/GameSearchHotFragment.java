/*
 * Lays out hot search keywords as a grid of single-line TextViews, each starting with a tag
 * drawable and clickable to start a search. showHotKeywords stores the list and calls
 * ensureLoaded. loadDefaultData reads that stored list and appends one view per keyword, up to
 * ten. Clicks go through GameSearchHotClickListener, which passes the keyword's name to the
 * listener set by GameSearchRecommendFragment.
 */
package com.zenneto.app.fragment.game.search;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.common.view.drawable.PlaceholderDrawable;
import app.ui.span.DrawableSpan;
import app.util.DisplayHelper;
import app.ui.search.KeywordCallback;
import app.search.SimplePage;
import app.common.service.ui.DrawableCache;
import app.ui.game.search.SearchCallback;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

public class GameSearchHotFragment extends TitleFragment<SimplePage> implements SearchCallback {
    public static final int MAX_SHOW_COUNT = 10;
    @FindView(R.id.Xb)
    public CustomGridLayout keywordGrid;
    /**
     * Read without a null check in loadDefaultData, so showHotKeywords must set it before that
     * method runs.
     */
    public List<GameSearchHotKeywordBean> keywords;
    public KeywordCallback listener;

    /**
     * GameSearchHotClickListener is a separate class and reads the listener through this accessor
     * when a click is allowed.
     */
    public static KeywordCallback listenerOf(GameSearchHotFragment fragment) {
        return fragment.listener;
    }

    public void setListener(KeywordCallback listener) {
        this.listener = listener;
    }

    @Override
    public void loadDefaultData() {
        // For example, 15 keywords give 10 views and 4 give 4; the views are appended to the grid
        // as they are built.
        int displayCount = Math.min(10, this.keywords.size());
        DisplayHelper.getInstance().dpToPxCached(8.0f);
        int itemPaddingHeight = DisplayHelper.getInstance().dpToPxCached(7.0f);
        int itemPaddingRight = DisplayHelper.getInstance().dpToPxCached(13.0f);
        for (int i = 0; i < displayCount; i++) {
            GameSearchHotKeywordBean hotKeyword = this.keywords.get(i);
            TextView item = new TextView(this.activity);
            item.setTextColor(getResources().getColor(R.color.Y0));
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            // There is no left padding; 7 dp above and below and 13 dp on the right space the
            // items.
            item.setPadding(0, itemPaddingHeight, itemPaddingRight, itemPaddingHeight);
            SpannableStringBuilder itemBuilder = new SpannableStringBuilder();
            // Without a tag name the ranking number is shown instead.
            String rankingText = hotKeyword.tagName;
            if (TextUtils.isEmpty(rankingText)) {
                // i is zero-based, so the third keyword with no tag name gets the tag "3".
                rankingText = String.valueOf(i + 1);
            }
            // The tag drawable comes first, then a placeholder gap of 10, then the plain keyword
            // name.
            DrawableSpan.insertSpan(itemBuilder, DrawableCache.getDefaultDrawable().getTagView(rankingText), true);
            PlaceholderDrawable.appendPlaceholder(itemBuilder, 10.0f);
            itemBuilder.append(hotKeyword.name);
            item.setText(itemBuilder);
            item.setMaxLines(1);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            item.setOnClickListener(new GameSearchHotClickListener(this, hotKeyword));
            this.keywordGrid.addView(item);
        }
    }

    public void showHotKeywords(List<GameSearchHotKeywordBean> keywords) {
        this.keywords = keywords;
        // The list is stored before ensureLoaded, so it is in place whenever loadDefaultData reads
        // it.
        ensureLoaded();
    }

    @Override
    public String getPageName() {
        return "GameSearchHotFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.k2;
    }
}
