/*
 * Turns playback commands into calls on the host's player core with matching controller layout
 * updates, and moves the content view in and out of full screen. seekTo, toggleController and
 * pauseWithControls call prepareForControl on the host before reaching the core. Only the core is
 * null-checked, so the constructor arguments used by a method must be non-null, and the view must
 * be a VideoContentLayout for the full-screen methods.
 */
package app.video.player.listener;

import android.view.View;

import com.zenneto.app.widget.video.play.VideoContentLayout;
import com.zenneto.app.widget.video.play.VideoControllerLayout;

public class PlaybackController {

    public VideoPlayerHost player;

    public View view;

    public VideoControllerLayout controller;

    public VideoSizeCallback listener;

    public PlaybackController(VideoPlayerHost player, View view, VideoControllerLayout controller,
                              VideoSizeCallback listener) {
        this.player = player;
        this.view = view;
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Turns the core's sound on and selects the lock control; pause does the reverse of both.
     */
    public void play() {
        if (player.getController() != null) {
            player.getController().setSoundOn(true);
        }
        controller.setLockSelected(true);
    }

    public void pause() {
        if (player.getController() != null) {
            player.getController().setSoundOn(false);
        }
        controller.setLockSelected(false);
    }

    /**
     * The argument is multiplied by 1000 before reaching the core, so 5 becomes 5000; inputs above
     * 2147483 overflow the int product.
     */
    public void seekTo(int mseconds) {
        player.prepareForControl();
        if (player.getController() != null) {
            player.getController().seekTo(mseconds * 1000);
        }
    }

    public void release() {
        player.release();
    }

    /**
     * Pauses only when the controller shows playing; otherwise nothing changes.
     */
    public void toggleController() {
        if (controller.isPlaying()) {
            player.prepareForControl();
            if (player.getController() != null) {
                player.getController().pause();
            }
            controller.setPlaying(false);
        }
    }

    public void pauseWithControls() {
        player.prepareForControl();
        if (player.getController() != null) {
            player.getController().play();
        }
        controller.setPlaying(true);
    }

    public long getCurrentPosition() {
        if (player.getController() != null) {
            return player.getController().getCurrentPosition();
        }
        return 0;
    }

    public void setControllerVisible(boolean show) {

    }

    public void setBufferProgress(int percent) {

    }

    /**
     * Sets interception on the content view, notifies the size callback, swaps the icons, then
     * asks the host to restore its state; exitFullScreen undoes the first three and resets the
     * layout.
     */
    public void enterFullScreen() {
        ((VideoContentLayout) view).setIntercepting(true);
        listener.onFullScreenChanged(true);

        controller.updateFullscreenIcons(true);

        player.restoreState();

    }

    public void exitFullScreen() {
        ((VideoContentLayout) view).setIntercepting(false);
        listener.onFullScreenChanged(false);

        controller.updateFullscreenIcons(false);

        player.resetLayout();

    }

    public void onReset() {

    }
}
