/*
 * Maps media player info events onto the player core's state and the loading view's visibility.
 * Rendering start hides the loader and marks the core playing. Buffering start shows the loader
 * and picks a buffering state that keeps the paused-or-playing distinction, and buffering end
 * hides it and returns to the plain state. Nothing happens unless the host, the loading view and
 * the core are all present.
 */
package app.video.player.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.video.player.VideoPlayer;
import app.video.player.constant.PlayState;
import app.video.player.constant.PlayerType;

import com.zenneto.app.widget.video.play.VideoLoadingView;

public class PlaybackInfoListener implements MediaPlayer.OnInfoListener {

    public VideoPlayerHost player;

    public VideoLoadingView loadingView;

    public void clear() {
        loadingView = null;
        player = null;
    }

    public PlaybackInfoListener(VideoPlayerHost player, VideoLoadingView loadingView) {
        this.player = player;
        this.loadingView = loadingView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (player != null && loadingView != null && player.getController() != null) {
            VideoPlayer videoPlayer = player.getController();
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                loadingView.setVisibility(View.INVISIBLE);
                videoPlayer.updateState(PlayState.STATE_PLAYING,
                        PlayerType.STATE_UN_CHANGE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                /** 开始缓冲 */
                loadingView.setVisibility(View.VISIBLE);
                // Both paused states map to buffering-paused, so a pause made before or during
                // buffering still holds once buffering ends.
                if (PlayState.STATE_PAUSED == videoPlayer.getState() || PlayState.STATE_BUFFERING_PAUSED == videoPlayer.getState()) { //如果是暂停状态
                    videoPlayer.updateState(PlayState.STATE_BUFFERING_PAUSED,
                            PlayerType.STATE_UN_CHANGE);
                } else { //播放状态或其他状态都为缓冲播放
                    videoPlayer.updateState(PlayState.STATE_BUFFERING_PLAYING,
                            PlayerType.STATE_UN_CHANGE);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                /** 缓冲结束*/
                loadingView.setVisibility(View.INVISIBLE);
                // Only the two buffering states change; a state such as paused or error is left as
                // is, so an end event without a matching start just hides the loader.
                if (videoPlayer.getState() == PlayState.STATE_BUFFERING_PLAYING) {
                    videoPlayer.updateState(PlayState.STATE_PLAYING,
                            PlayerType.STATE_UN_CHANGE);
                }
                if (videoPlayer.getState() == PlayState.STATE_BUFFERING_PAUSED) {
                    videoPlayer.updateState(PlayState.STATE_PAUSED,
                            PlayerType.STATE_UN_CHANGE);
                }
            }
        }
        // Returning true marks every info event as handled, including codes none of the branches
        // match.
        return true;
    }
}
