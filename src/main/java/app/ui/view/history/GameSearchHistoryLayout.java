/*
 * Grid of keyword TextViews for search history that reuses its children when the tag list changes.
 * setTags rebinds as many children as it can, hides the extra ones, and appends new views for tags
 * past the current child count, giving each a click listener that reports the index and full
 * keyword to the callback.
 */
package app.ui.view.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.common.view.adapter.ItemClickListener;
import app.util.DisplayHelper;

import com.zenneto.R;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.List;

public class GameSearchHistoryLayout extends CustomGridLayout {
    public static final int maxCount = 8;
    public static final String ellipsis = "...";
    public int textPadding;

    public GameSearchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPadding = DisplayHelper.getInstance().dpToPxCached(12.0f);
    }

    public void setTags(List<String> tags, ItemClickListener<String> callback) {
        int childCount = this.getChildCount();
        int tagCount = tags.size();
        int maxChildCount = Math.min(maxCount, tagCount);
        // requireCount is the number of children rebound, the least of 8, tag count and child
        // count: with 3 children and 5 tags it is 3 and views for indices 3 and 4 are added; with
        // 6 children and 2 tags, children 2 to 5 are hidden and none added.
        int requireCount = maxChildCount;
        requireCount = Math.min(requireCount, childCount);
        int layoutChildCount = Math.max(tagCount, childCount);

        int index = 0;
        while(index < requireCount) {
            String keyword = tags.get(index);
            // Children are cast to TextView, so each one must be a TextView.
            TextView tv = (TextView) this.getChildAt(index);
            tv.setVisibility(View.VISIBLE);
            tv.setText(keyword);
            tv.setOnClickListener(new ExistingItemClickListener(this, callback, index, keyword));
            index++;
        }
        while(index < childCount) {
            TextView tv = (TextView) this.getChildAt(index);
            // Hidden children keep their grid space and stop taking clicks.
            tv.setVisibility(View.INVISIBLE);
            tv.setClickable(false);
            index++;
        }
        while(childCount < layoutChildCount) {
            String finalKeyword = tags.get(childCount);
            StringBuilder sb = new StringBuilder(finalKeyword);
            // Keywords longer than five characters keep four and gain the ellipsis, so "keyboard"
            // shows "keyb..." while the listener still gets the full text.
            if(sb.length() > 5) {
                sb.delete(4, sb.length());
                sb.append(ellipsis);
            }
            TextView tv = new TextView(this.getContext());
            tv.setTextSize(13f);
            tv.setTextColor(this.getResources().getColorStateList(R.color.color_selector_gray_2_text));
            tv.setMaxLines(1);
            tv.setPadding(0, this.textPadding, 0, this.textPadding);
            tv.setText(sb);
            tv.setOnClickListener(new AddedItemClickListener(this, callback, childCount, finalKeyword));
            this.addView(tv);
            childCount++;
        }
    }
}
