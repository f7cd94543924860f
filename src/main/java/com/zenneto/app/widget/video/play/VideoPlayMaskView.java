/*
 * Paints overlay drawables across the full width. A bottom band always runs from bottomMaskTop to
 * the bottom edge, and a top band from 0 to topMaskBottom is drawn only when setMode was given
 * fullscreen. setMode picks the band offsets in dp for the current mode.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class VideoPlayMaskView extends View {
    public Drawable topMaskDrawable = getResources().getDrawable(R.drawable.Di);
    public Drawable bottomMaskDrawable = getResources().getDrawable(R.drawable.Bi);
    public boolean landscape;
    public boolean showTopMask;
    public int topMaskBottom;
    public int bottomMaskTop;

    public VideoPlayMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(boolean landscape, boolean fullscreen) {
        this.landscape = landscape;
        this.showTopMask = fullscreen;

        // Fullscreen portrait uses a 95 dp top band and starts the bottom band 224 dp down. Every
        // other combination uses 73 dp and 50 dp.
        if (fullscreen && !landscape) {
            topMaskBottom = DisplayHelper.getInstance().dpToPxCached(95.0F);
            bottomMaskTop = DisplayHelper.getInstance().dpToPxCached(224.0F);
        } else {
            topMaskBottom = DisplayHelper.getInstance().dpToPxCached(73.0F);
            bottomMaskTop = DisplayHelper.getInstance().dpToPxCached(50.0F);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (showTopMask) {
            if (topMaskDrawable != null) {
                // Bounds are reset on every draw so the bands follow the current width and height.
                topMaskDrawable.setBounds(0, 0, getWidth(), topMaskBottom);
                topMaskDrawable.draw(canvas);
            }
        }

        if (bottomMaskDrawable != null) {
            bottomMaskDrawable.setBounds(0, bottomMaskTop, getWidth(), getHeight());
            bottomMaskDrawable.draw(canvas);
        }
    }

}
