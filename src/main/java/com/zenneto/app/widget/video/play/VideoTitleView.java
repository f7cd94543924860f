/*
 * Fixes the left compound drawable at 27 by 27, overriding the sizes the base text view would
 * otherwise use.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.drawable2.CompoundDrawableTextView;

public class VideoTitleView extends CompoundDrawableTextView {
    public VideoTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftDrawableWidth() {
        return 27;
    }

    @Override
    public int getLeftDrawableHeight() {
        return 27;
    }
}
