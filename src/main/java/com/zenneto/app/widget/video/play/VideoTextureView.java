/*
 * Sizes a video surface from the video dimensions reported through VideoSizeCallback.
 * onSizeChanged stores the size, marks the video as wide when its width exceeds its height, and
 * asks for a layout. onMeasure fits the video's ratio into the offered box. In fullscreen
 * (stretch) the fitted box is used exactly. Wide videos take the parent's specs unchanged, and the
 * rest take the fitted width with the parent's height spec. Any exception, such as division by a
 * zero video size, falls back to plain measurement.
 */
package com.zenneto.app.widget.video.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.TextureView;

import app.util.DisplayHelper;
import app.util.ViewUtils;
import app.video.player.listener.VideoSizeCallback;

public class VideoTextureView extends TextureView implements VideoSizeCallback {
    public static int defaultWidth;
    public int videoWidth, videoHeight;
    public boolean wideVideo;
    public boolean stretch;
    public boolean portrait;

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Static, so all instances share the one value, which each construction rewrites with 200
        // dp in pixels.
        defaultWidth = DisplayHelper.getInstance().dpToPxCached(200.0F);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        wideVideo = videoWidth > videoHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cast throws when the resolved context is not an Activity, and the catch below
            // handles that. portrait becomes true for any requested orientation other than
            // SCREEN_ORIENTATION_PORTRAIT.
            portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != ((Activity) ViewUtils.getContext(getContext())).getRequestedOrientation();

            // Fit the video's aspect ratio into the available width and height
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a 1920x1080 video in a 1080x1920 box gives fitWidth 3413, which is over
            // 1080, so the width stays 1080 and fitHeight becomes 607. A 720x1280 video in a
            // 1080x600 box gives fitWidth 337, which fits, so the size becomes 337x599.
            int fitWidth = MeasureSpec.getSize(heightMeasureSpec) * videoWidth / videoHeight;
            int fitHeight = videoHeight * width / videoWidth;

            if (fitWidth <= width) {
                fitHeight = videoHeight * fitWidth / videoWidth;
                width = fitWidth;
            }

            if (stretch) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(fitHeight, MeasureSpec.EXACTLY));
            } else if (wideVideo) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onFullScreenChanged(boolean fullscreen) {
        stretch = fullscreen;
    }
}
