/*
 * Hosts three sort tabs and a comment-count label, keeping one tab selected at a time and telling
 * an OrderChangeListener which order the user picked. onFinishInflate finds the child views, marks
 * the hot tab selected and attaches one click listener class per tab. Those listeners reach the
 * private selection logic and the listener field through the static selectTab and getListener
 * bridges. The orders reported are 0 for default, 1 for hot and 2 for latest. setListener must be
 * called before the first tab change, or the click listener throws.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

public class GameDetailCommentOrderLayout extends CustomConstraintLayout {

    public TextView defaultTab;
    public TextView latestTab;
    public TextView hotTab;
    public TextView countText;
    public View selectedTab;

    public GameDetailCommentOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Used by the click listeners to change the selected tab
    public static boolean selectTab(GameDetailCommentOrderLayout layout, View view) {
        return layout.setSelectedTab(view);
    }

    public static OrderChangeListener getListener(GameDetailCommentOrderLayout layout) {
        return layout.listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        defaultTab = findViewById(R.id.k9);
        latestTab = findViewById(R.id.i9);
        hotTab = findViewById(R.id.g9);
        countText = findViewById(R.id.f9);
        // Selecting here skips the click listeners, so the starting hot order is never reported to
        // OrderChangeListener.
        setSelectedTab(hotTab);
        defaultTab.setOnClickListener(new GameDetailCommentOrderLayout$DefaultSortClickListener(this));
        latestTab.setOnClickListener(new GameDetailCommentOrderLayout$LatestSortClickListener(this));
        hotTab.setOnClickListener(new GameDetailCommentOrderLayout$HotSortClickListener(this));
    }

    private boolean setSelectedTab(View view) {
        // Re-selecting the current tab returns false, and the click listeners use that to skip the
        // callback.
        if (view.equals(selectedTab)) {
            return false;
        }
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        view.setSelected(true);
        // view is non-null here because equals was already called on it, so the method returns
        // true on every change.
        return (this.selectedTab = view) != null;
    }

    public void setCount(int count) {
        // A count of 12 shows as "(12)"; zero or a negative count clears the label.
        if (count > 0) {
            countText.setText(String.format("(%s)", count));
        } else {
            countText.setText("");
        }
    }

    // 评论排序变化监听器
    public interface OrderChangeListener {

        void onOrderChanged(int order);
    }

    public OrderChangeListener listener;

    public void setListener(OrderChangeListener listener) {
        this.listener = listener;
    }
}
