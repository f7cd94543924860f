/*
 * Text view that attaches its own click listener in its constructor, so a click clears the game
 * search history.
 */
package com.zenneto.app.widget.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SearchDelView extends AppCompatTextView {

    public int maxWidth;
    public int minWidth;
    public ValueAnimator animator;
    public boolean animating;
    public boolean shown;

    public SearchDelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(new com.zenneto.app.widget.search.SearchDelClickListener(this));
    }

    /**
     * Static setter that returns the value it stored, so a call can be used inline.
     */
    public static boolean setShown(SearchDelView view, boolean shown) {
        view.shown = shown;
        return shown;
    }

}
