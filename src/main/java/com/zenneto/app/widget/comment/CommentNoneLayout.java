/*
 * Empty-state block whose title and subtitle are set from string resources through setTexts, once
 * onFinishInflate has found the two text views.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.app.R;

public class CommentNoneLayout extends LinearLayout {
    public TextView subtitleView;
    public TextView titleView;

    public CommentNoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The arguments are resource ids, not literal text, and calling this before inflation finishes
     * reaches null views.
     */
    public void setTexts(int titleResId, int subtitleResId) {
        titleView.setText(titleResId);
        subtitleView.setText(subtitleResId);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.lw);
        subtitleView = findViewById(R.id.kw);
    }
}
