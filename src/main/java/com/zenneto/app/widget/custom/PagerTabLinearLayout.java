/*
 * A linear tab strip that keeps one child selected and reports tab taps. Each child gets a click
 * listener carrying its position: an IndexClickListener for inflated children, a
 * TabSelectClickListener for ones added later. Taps funnel into selectIndex, which updates each
 * child's selected state and tracks selectedView. It then calls the item listener, or the reselect
 * listener for a repeated tap on the current tab.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.common.view.adapter.ItemClickListener;

import com.zenneto.lib.widget.layout.CustomBgLinearLayout;

public class PagerTabLinearLayout extends CustomBgLinearLayout implements ItemClickListener<Integer> {

    public View selectedView;
    public ItemClickListener<Integer> itemClickListener;
    public boolean listenerState;
    public ItemClickListener<Integer> reselectListener;

    public PagerTabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The index is the child count before insertion, so it equals the child's position only
        // when the child is appended; with 2 children, an appended child gets 2.
        int finalIndex = getChildCount();
        child.setOnClickListener(new TabSelectClickListener(this, finalIndex));
        super.addView(child, index, params);
    }

    public void selectTab(int index) {
        selectIndex(index, false);
    }

    @Override
    public void onItemClick(View clicked, int index, Integer param) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(clicked, index, param);
        }
    }

    public void selectIndex(int index, boolean enableListener) {
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            // This runs before the null check, so an out-of-range index such as -1 deselects every
            // child while selectedView keeps its old value.
            getChildAt(childIndex).setSelected(childIndex == index);
        }
        View child = getChildAt(index);
        if (child == null) {
            return;
        }
        // A tap on the tab that is already selected goes only to reselectListener, and only when
        // enableListener is set; selectTab never reaches either listener.
        if (child.equals(selectedView)) {
            if (enableListener && reselectListener != null) {
                reselectListener.onItemClick(child, index, index);
            }
            return;
        }
        selectedView = child;
        if (enableListener) {
            onItemClick(child, index, index);
        }
    }

    public void setItemClickListener(ItemClickListener<Integer> listener) {
        setClickListenerState(false, listener);
    }

    public void setClickListenerState(boolean state, ItemClickListener<Integer> listener) {
        itemClickListener = listener;
        listenerState = state;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // addView already gave each inflated child a TabSelectClickListener; this loop replaces it
        // with an IndexClickListener and clears the child's selected state.
        for (int finalIndex = 0; finalIndex < getChildCount(); finalIndex++) {
            View child = getChildAt(finalIndex);
            child.setSelected(false);
            child.setOnClickListener(new IndexClickListener(this, finalIndex));
        }
    }

    public void setReselectListener(ItemClickListener<Integer> reselectListener) {
        this.reselectListener = reselectListener;
    }

    /**
     * Selection requests on the strip itself are ignored, so the framework's passing of
     * setSelected down to children cannot override the state that selectIndex set.
     */
    @Override
    public void setSelected(boolean selected) {
    }
}
