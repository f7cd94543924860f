/*
 * Title bar for a home recommendation type that finds its title and icon child views once
 * inflation finishes and lets callers set the title text.
 */
package com.zenneto.app.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;

public class HomeRecommendTypeTitleBar extends ConstraintLayout {
    public TextView titleView;
    public ImageView iconView;

    public HomeRecommendTypeTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeRecommendTypeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        // titleView is null until onFinishInflate has run, so this must only be called on an
        // inflated instance.
        titleView.setText(title);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.fG);
        iconView = findViewById(R.id.Rh);
    }
}
