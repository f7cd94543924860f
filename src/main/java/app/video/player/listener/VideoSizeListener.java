/*
 * Passes each new video size to the callback and tells the host the video is landscape when it is
 * wider than tall.
 */
package app.video.player.listener;

import android.media.MediaPlayer;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public VideoSizeCallback callback;

    public VideoPlayerHost player;

    public VideoSizeListener(VideoPlayerHost player, VideoSizeCallback callback) {
        this.callback = callback;
        this.player = player;
    }

    public void clear() {
        callback = null;
        player = null;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (callback != null) {
            callback.onSizeChanged(width, height);
        }
        if (player != null) {
            // A square video, such as 720 by 720, counts as not landscape.
            player.setLandscape(width > height);
        }
    }

}
