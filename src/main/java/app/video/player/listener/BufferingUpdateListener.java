/*
 * Relays each buffering progress report from the media player to the player core, passing the
 * percentage unchanged, so 45 percent arrives as 45.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

import app.video.player.VideoPlayer;

public class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    public VideoPlayer core;

    public BufferingUpdateListener(VideoPlayer core) {
        this.core = core;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        core.setStartPosition(percent);
    }
}
