/*
 * Resets the video views and the player's state when playback finishes, and records an analytics
 * event when the media player itself reports the end. The completion callback and
 * TextureSurfaceListener's surface-destroyed path both run the same reset through
 * handleCompletion. The surface path passes a null media player, so the host's buffering flag is
 * left alone. Each held reference is checked for null, so after clear handleCompletion changes
 * nothing.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.common.service.ui.stats.VideoEvents;
import app.mvp.BasePresenter;
import app.video.player.constant.PlayState;
import app.video.player.constant.PlayerType;

import com.zenneto.app.widget.video.play.VideoControllerLayout;
import com.zenneto.app.widget.video.play.VideoLoadingView;

/** 播放完成时置位ui显示*/
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public VideoLoadingView loadingView;

    public VideoControllerLayout controller;

    public View view;

    public VideoPlayerHost player;

    public CompletionListener(VideoPlayerHost player, VideoLoadingView loadingView, VideoControllerLayout controller, View view) {
        this.loadingView = loadingView;
        this.controller = controller;
        this.view = view;
        this.player = player;
    }


    @Override
    public void onCompletion(MediaPlayer player) {
        BasePresenter.trackEvent("home_video_play", VideoEvents.VIDEO_KEY_TWO);
        handleCompletion(player, true);
    }

    /**
     * Hides the loading view, shows the view unselected and resets the controller layout, then
     * marks the core completed and stops it, passing isCallback through.
     */
    public void handleCompletion(MediaPlayer player, boolean isCallback) {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (view != null) {
            view.setSelected(false);
            view.setVisibility(View.VISIBLE);
        }

        if (this.player != null && player != null) {
            this.player.setBuffering(false);
        }

        if (controller != null) {
            controller.reset();
        }
        if (this.player != null && this.player.getController() != null) {
            this.player.getController().updateState(PlayState.STATE_COMPLETED, PlayerType.STATE_UN_CHANGE);
            this.player.getController().stop(isCallback);
        }
    }

    public void clear() {
        view = null;
        loadingView = null;
        controller = null;
        player = null;
    }
}
