/*
 * Playback control bar for a video player, with play, lock, time labels, a seek bar and fullscreen
 * buttons, all found in onFinishInflate. Clicks and seeks are forwarded to a PlaybackController.
 * While the bar is visible, a Runnable reads the current position from the controller every second
 * and moves the seek bar and time label; hiding or detaching the bar removes it. The seek bar
 * counts whole seconds while the controller reports milliseconds, so values are divided or
 * multiplied by 1000 at each crossing. setListener must be called before the bar becomes visible,
 * since several paths use the listener without a null check.
 */
package com.zenneto.app.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.time.TimeFormatter;
import app.video.player.listener.PlaybackController;
import app.util.HandlerUtils;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;

public class VideoControllerLayout extends LinearLayout {

    /**
     * Receives every control action and is also the source of the current playback position.
     */
    public PlaybackController listener;

    public ImageView playButton;
    public ImageView lockButton;
    public TextView currentTime;
    public SeekBar progressBar;
    public TextView totalTime;
    public ImageView fullscreenButton;
    public ImageView exitFullscreenButton;

    public VideoControllerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reposts itself one second after each run, so a single post from setVisibility starts a loop
     * that lasts until removeCallbacks.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress(listener.getCurrentPosition());
            HandlerUtils.postDelayed(BaseActivity.getHandler(ViewUtils.getContext(VideoControllerLayout.this.getContext())), progressUpdater, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        HandlerUtils.removeCallbacks(BaseActivity.getHandler(ViewUtils.getContext(getContext())), progressUpdater);
        super.onDetachedFromWindow();
    }

    public void updateProgress(long time) {
        // time is in milliseconds: 75400 gives progress 75, and the label is formatted from the
        // same 75 seconds, so the sub-second part is dropped.
        progressBar.setProgress((int) (time / 1000));
        currentTime.setText(TimeFormatter.formatDuration(time / 1000, false));
    }
    public boolean isFullscreen() {
        // The fullscreen button's selected flag records the state set by updateFullscreenIcons.
        return fullscreenButton != null && fullscreenButton.isSelected();
    }

    public void setDuration(long duration) {
        // The cast binds before the division, so the milliseconds are made int first and then
        // divided; 90500 gives a max of 90 seconds.
        progressBar.setMax((int) duration / 1000);
        totalTime.setText(TimeFormatter.formatDuration(duration / 1000, false));
    }

    public void setListener(PlaybackController listener) {
        this.listener = listener;
    }

    public void setControlsEnabled(boolean enabled) {
        playButton.setEnabled(enabled);
        progressBar.setEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While invisible or gone, the bar takes no touches, leaving them to the views below.
        if(getVisibility() != VISIBLE){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isPlaying() {
        // The play button's selected flag is the single record of the playing state.
        return playButton.isSelected();
    }

    public void setPlaying(boolean isPlaying) {
        playButton.setSelected(isPlaying);
        if(listener!=null){
            // The play state is passed straight through as the controller-visibility flag.
            listener.setControllerVisible(isPlaying);
        }
    }

    public void reset() {
        // Disables the controls, marks the bar paused, then sets the seek bar and time label to
        // zero.
        setControlsEnabled(false);
        setPlaying(false);
        updateProgress(0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        playButton = (ImageView) findViewById(R.id.xg);
        lockButton = (ImageView) findViewById(R.id.Bg);
        currentTime = (TextView) findViewById(R.id.vg);
        progressBar = (SeekBar) findViewById(R.id.Ag);
        totalTime = (TextView) findViewById(R.id.wg);
        fullscreenButton = (ImageView) findViewById(R.id.zg);
        exitFullscreenButton = (ImageView) findViewById(R.id.yg);

        playButton.setOnClickListener(new PlayClickListener());
        lockButton.setOnClickListener(new LockClickListener());
        fullscreenButton.setOnClickListener(new FullscreenClickListener());

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and buffer progress, because setProgress from
                // updateProgress also fires this callback.
                if (fromUser) {
                    // Progress is in seconds; multiplying by 1000 turns it back into milliseconds
                    // for updateProgress.
                    updateProgress(progress * 1000);
                    listener.setBufferProgress(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the once-a-second updater so it does not move the thumb during the drag.
                // onStopTrackingTouch does not restart it; the next setVisibility(VISIBLE) does.
                HandlerUtils.removeCallbacks(BaseActivity.getHandler(ViewUtils.getContext(VideoControllerLayout.this.getContext())), progressUpdater);
                listener.release();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Passes seconds, the seek bar's unit.
                listener.seekTo(seekBar.getProgress());
            }
        });
        exitFullscreenButton.setOnClickListener(new ExitFullscreenClickListener());
    }

    // onClick executions of these listeners are intercepted by ViewClickAspect
    public class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A selected play button, meaning playing, toggles the controller on tap; otherwise
            // the tap calls pauseWithControls.
            if (v.isSelected()) {
                if (listener != null) {
                    listener.toggleController();
                }
            } else {
                if (listener != null) {
                    listener.pauseWithControls();
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Refreshes at once so the bar does not show a stale position for the first second,
            // then starts the loop; the listener must already be set.
            updateProgress(listener.getCurrentPosition());
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), progressUpdater, 1000);
        } else {
            // Any visibility other than VISIBLE stops the loop.
            HandlerUtils.removeCallbacks(BaseActivity.getHandler(getContext()), progressUpdater);
        }
    }

    public class LockClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A selected lock button calls pause and an unselected one calls play. The lock's
            // selected flag is set only from outside, through setLockSelected.
            if (v.isSelected()) {
                if (listener != null) {
                    listener.pause();
                }
            } else {
                if (listener != null) {
                    listener.play();
                }
            }
        }
    }

    public class FullscreenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
           if (listener != null) {
                listener.enterFullScreen();
            }
        }
    }

    public class ExitFullscreenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Leaving fullscreen goes through the controller's onReset.
            listener.onReset();
        }
    }

    public void setLockSelected(boolean selected) {
        lockButton.setSelected(selected);
    }

    public void setFullscreen(boolean getFullscreen) {
        updateFullscreenIcons(getFullscreen);
    }

    public void updateFullscreenIcons(boolean getFullscreen) {
        // Only one of the two buttons is shown at a time. The hidden fullscreen button still
        // carries the selected flag that isFullscreen reads.
        fullscreenButton.setSelected(getFullscreen);
        if (getFullscreen) {
            fullscreenButton.setVisibility(View.GONE);
            exitFullscreenButton.setVisibility(View.VISIBLE);
        } else {
            fullscreenButton.setVisibility(View.VISIBLE);
            exitFullscreenButton.setVisibility(View.GONE);
        }
    }

}
