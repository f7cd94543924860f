/*
 * Keeps the view's clickability tied to its visibility, so it takes clicks only while VISIBLE.
 * INVISIBLE and GONE both make it not clickable.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class VideoPlayBigView extends AppCompatImageView {

    public VideoPlayBigView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setClickable(visibility == View.VISIBLE);
    }
}
