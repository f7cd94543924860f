/*
 * Runs the title bar over a video. onFinishInflate looks up the back, title, icon and download
 * children, and every setter and bindGame relies on it having run. bindGame either shows the plain
 * video title with the game controls hidden, or shows the game's name, binds the download button
 * and loads the icon. While the bar is not VISIBLE it declines touches so they pass to views
 * behind it.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.service.ui.ImageLoader;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class VideoTitleBarLayout extends ConstraintLayout {
    public ImageView backButton;
    public TextView titleView;
    public ImageView iconView;
    public GameDownloadHorizontalIBtn downloadButton;

    public VideoTitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.getVisibility() != View.VISIBLE) {
            // Returning false reports the event as unhandled, so a hidden bar does not consume
            // touches.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These fields stay null until inflation finishes, so calls made earlier would throw.
        backButton = (ImageView) findViewById(R.id.qg);
        titleView = (TextView) findViewById(R.id.Hg);
        iconView = (ImageView) findViewById(R.id.Dg);
        downloadButton = (GameDownloadHorizontalIBtn) findViewById(R.id.tg);
    }

    public void bindGame(GameInfo gameInfo, String videoTitle) {
        // With no game, the icon and download button go INVISIBLE, which keeps their layout space,
        // and the button is also made unclickable.
        if (gameInfo == null) {
            setTitle(videoTitle);
            downloadButton.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.INVISIBLE);
            downloadButton.setClickable(false);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            downloadButton.setClickable(true);
            setTitle(gameInfo.name);
            downloadButton.bindGameInfoWithFlag(gameInfo, false, false);

            // Reads gameInfo.versionInfo.icon, so versionInfo must be non-null here.
            new ImageLoader.ImageRequestBuilder().setContext(ViewUtils.getContext(getContext())).setModel(gameInfo.versionInfo.icon).setImageView(iconView).useDefaultGameIcon().into2();
        }
    }
}
