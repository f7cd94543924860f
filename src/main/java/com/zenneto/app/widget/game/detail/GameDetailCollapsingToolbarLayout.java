/*
 * After the normal measure, writes View's private mMinHeight through reflection to a dimension
 * resource plus the status bar height, so the collapsing layout's minimum height includes the
 * status bar.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.StatusBarUtils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenneto.app.R;

import java.lang.reflect.Field;

public class GameDetailCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public GameDetailCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // For example, a dimension of 168 px and a status bar of 72 px give 240 px; the new
            // value is set after super.onMeasure, so only later readers of the minimum height see
            // it.
            int height = getResources().getDimensionPixelOffset(R.dimen.Y) + StatusBarUtils.getInstance().statusBarHeight;
            //用反射将高度值改了
            Field field = View.class.getDeclaredField("mMinHeight");
            field.setAccessible(true);
            field.set(this, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
