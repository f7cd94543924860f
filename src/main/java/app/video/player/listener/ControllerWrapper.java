/*
 * Holds a controller layout whose reset hides its controls; once clear drops the reference,
 * hideControls does nothing.
 */
package app.video.player.listener;

import com.zenneto.app.widget.video.play.VideoControllerLayout;

/** 控制器包装类*/
public class ControllerWrapper {

    public VideoControllerLayout controller;

    public ControllerWrapper(VideoControllerLayout controller) {
        this.controller = controller;
    }

    public void clear() {
        controller = null;
    }

    public void hideControls() {
        if (controller != null) {
            controller.reset();
        }
    }
}
