/*
 * Comment sort bar with three tabs. It tracks one selected tab, marks that tab with the view's
 * selected state, and reports a newly chosen order through OrderSelectedListener. Each of the
 * three click listeners calls trySelectTab. Only when that reports a change does the listener pass
 * its fixed order type (default 0, tabOne 1, tabTwo 2) to the listener returned by listenerOf.
 */
package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;

/**
 * 评论排序
 */
public class GameArticleCommentOrderLayout extends CustomConstraintLayout {
    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabDefault;
    public TextView countText;

    public OrderSelectedListener listener;
    /**
     * Holds the tab that currently has setSelected(true). It is null only until onFinishInflate
     * selects the default tab.
     */
    public View selectedTab;

    public interface OrderSelectedListener {
        void onOrderSelected(int type);
    }

    public GameArticleCommentOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Accessors used by the tab click listeners
    public static boolean trySelectTab(GameArticleCommentOrderLayout layout, View view) {
        return layout.selectTab(view);
    }

    public static OrderSelectedListener listenerOf(GameArticleCommentOrderLayout layout) {
        return layout.listener;
    }

    private boolean selectTab(View tab) {
        // Clicking the tab that is already selected returns false, so the listener is not told
        // again about an order that has not changed.
        if (tab.equals(selectedTab)) {
            return false;
        }
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        tab.setSelected(true);
        selectedTab = tab;
        return true;
    }

    public void setCount(int count) {
        // Zero or negative counts clear the text, and a count of 12 shows as "(12)".
        if (count > 0) {
            countText.setText(String.format("(%s)", count));
        } else {
            countText.setText("");
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tabOne = findViewById(R.id.A8);
        tabTwo = findViewById(R.id.C8);
        tabDefault = findViewById(R.id.B8);
        countText = findViewById(R.id.z8);

        // The default tab is selected before the click listeners are attached, so the initial
        // order never triggers onOrderSelected.
        selectTab(tabDefault);
        tabOne.setOnClickListener(new OrderOneClickListener(this));
        tabTwo.setOnClickListener(new OrderTwoClickListener(this));
        tabDefault.setOnClickListener(new OrderDefaultClickListener(this));
    }

    /**
     * Until this is called, listenerOf returns null and a tab change throws inside the click body.
     * The click listener's catch then prints the exception and drops it.
     */
    public void setListener(OrderSelectedListener listener) {
        this.listener = listener;
    }
}
