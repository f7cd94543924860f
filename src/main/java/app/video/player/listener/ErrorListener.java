/*
 * Handles media player errors by marking the player core as errored, hiding the loading view,
 * switching the controller to its not-playing look and showing a network-error toast. Each
 * reference is checked for null, so after clear only the toast still appears.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.util.ToastUtil;
import app.video.player.constant.PlayState;
import app.video.player.constant.PlayerType;

import com.zenneto.R;
import com.zenneto.app.widget.video.play.VideoControllerLayout;
import com.zenneto.app.widget.video.play.VideoLoadingView;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    public VideoLoadingView loadingView;

    public VideoControllerLayout controller;

    public VideoPlayerHost player;

    public ErrorListener(VideoPlayerHost player, VideoLoadingView loadingView,
                         VideoControllerLayout controller) {
        this.player = player;
        this.loadingView = loadingView;
        this.controller = controller;
    }

    public void clear() {
        player = null;
        loadingView = null;
        controller = null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (player != null && player.getController() != null) {
            player.getController().updateState(PlayState.STATE_ERROR,
                    PlayerType.STATE_UN_CHANGE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (controller != null) {
            controller.setPlaying(false);
        }
        ToastUtil.getInstance().showResourceText(R.string.toast_video_net_error);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener as well.
        return false;
    }
}
