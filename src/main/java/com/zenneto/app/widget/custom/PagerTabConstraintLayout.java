/*
 * Treats each child as a tab and keeps at most one marked selected. Inflation passes each child
 * through addView, which sets a ReselectClickListener, and onFinishInflate then replaces it with a
 * TabClickListener, so only children added later keep the former. Both listeners end in selectTab
 * or onItemClick. selectTab marks the tab and stores it in selectedView; when callback is true, it
 * calls tabListener for a new tab or reselectListener for the current one.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.view.adapter.ItemClickListener;

public class PagerTabConstraintLayout extends ConstraintLayout implements ItemClickListener<Integer> {



    public boolean notifyOnly;

    public View selectedView;
    public ItemClickListener<Integer>  tabListener;
    public ItemClickListener<Integer>  reselectListener;


    public PagerTabConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Position is the child count before insertion, which equals the new child's index only
        // when it is appended.
        int position = getChildCount();
        child.setOnClickListener(new ReselectClickListener(this,position));
        super.addView(child, index, params);
    }

    public void setTabListener(boolean notifyOnly, ItemClickListener<Integer> listener){
        this.tabListener =listener;
        this.notifyOnly = notifyOnly;

    }


    public void setReselectListener(ItemClickListener<Integer> listener){
        this.reselectListener = listener;
    }

    /**
     * Selects the tab without notifying any listener.
     */
    public void moveToTab(final int options) {
        selectTab(options,false);
    }

    @Override
    public void onItemClick(View view ,int position,Integer data) {
        if(tabListener!=null){
            tabListener.onItemClick(view,position,data);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(false);
            view.setOnClickListener(new TabClickListener(this,i));

        }
    }



    public void setSimpleTabListener(ItemClickListener<Integer>  listener) {
        setTabListener(false,listener);


    }
    public void selectTab(int position,boolean callback){
        for (int i = 0; i < this.getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
        }
        View targetView = getChildAt(position);
        // An out-of-range position has already deselected every tab by this point, and it returns
        // with selectedView unchanged.
        if(targetView == null){
            return;
        }
        // Equality with the stored view separates a reselect from a new selection; the first
        // selectTab after inflation always counts as new, since selectedView starts null.
        if(targetView.equals(selectedView)){
            if(callback&&reselectListener!= null){
                reselectListener.onItemClick(targetView,position,position);
            }
        }else{
            selectedView = targetView;
            if(callback){
                onItemClick(targetView,position,position);
            }
        }
    }



    // The layout itself never shows a selected state; only its tabs do.
    @Override
    public void setSelected(boolean selected) {

    }
}
