/*
 * Gives the listeners their player's core plus hooks for layout, state, buffering and orientation
 * flags and release.
 */
package app.video.player.listener;

import app.video.player.VideoPlayer;

/** 监听器与播放器交互的接口*/
public interface VideoPlayerHost {

    void prepareForControl();

    void setupPlayer();

    VideoPlayer getController();

    void restoreState();

    void resetLayout();

    void release();

    void setBuffering(boolean isBuffering);

    void setLandscape(boolean isLandscape);

    void resetPlayback();
}
