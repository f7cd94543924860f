/*
 * Shows the controller layout each time the media player reports a finished seek, whether or not
 * it was already visible; after clear drops the layout, the callback does nothing.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.zenneto.app.widget.video.play.VideoControllerLayout;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public VideoControllerLayout controller;

    public SeekCompleteListener(VideoControllerLayout controller) {
        this.controller = controller;
    }


    public void clear() {
        controller = null;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (controller != null) {
            controller.setVisibility(View.VISIBLE);
        }
    }
}
