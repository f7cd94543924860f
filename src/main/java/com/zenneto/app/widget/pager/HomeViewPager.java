/*
 * A ViewPager subclass that shifts its content below the status bar and keeps the pixel offset of
 * the page scroll that is in progress in a public field other code can read.
 */
package com.zenneto.app.widget.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.util.StatusBarUtils;

import com.zenneto.app.R;
import com.zenneto.lib.widget.custom.CustomViewPager;

/**
 * 顶部预留状态栏高度并记录当前滚动偏移的 ViewPager
 */
public class HomeViewPager extends CustomViewPager {
    public Drawable placeholderDrawable = null;
    public Drawable defaultDrawable = null;
    public int scrollOffset = 0;
    public String title = "";

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The placeholder drawable is loaded from a color resource when the view is built.
        placeholderDrawable = getResources().getDrawable(R.color.S);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The status bar height is added to the top padding from the layout, not put in its place.
        // This runs once, after inflation, so the shift is applied once per inflated view.
        this.setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Only the pixel part of the scroll is kept. The page index is dropped, so the value says
        // how far the pages have moved, not which page is showing.
        scrollOffset = positionOffsetPixels;
    }

    public void ignoreText(String ignoreText) {
    }
}
