/*
 * Once the media is prepared, passes its duration to the controller and switches the controller to
 * its playing, enabled look, then marks the core prepared and starts it. The controller and core
 * steps are guarded separately, so either can run without the other, and after clear the callback
 * does nothing.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

import app.video.player.constant.PlayState;
import app.video.player.constant.PlayerType;

import com.zenneto.app.widget.video.play.VideoControllerLayout;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public VideoPlayerHost player;

    public VideoControllerLayout controller;


    public PreparedListener(VideoPlayerHost player, VideoControllerLayout controller) {
        this.player = player;
        this.controller = controller;
    }

    public void clear() {
        player = null;
        controller = null;
    }


    @Override
    public void onPrepared(final MediaPlayer mp) {
        if (controller != null) {
            controller.setDuration(mp.getDuration());
            controller.setPlaying(true);
            controller.setControlsEnabled(true);
        }
        if (player != null && player.getController() != null) {
            player.getController().updateState(PlayState.STATE_PREPARED,
                    PlayerType.STATE_UN_CHANGE);
            player.getController().play();
        }
    }
}
