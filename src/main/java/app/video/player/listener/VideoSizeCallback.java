/*
 * Lets the player's owner react to new video dimensions and full-screen switches.
 */
package app.video.player.listener;

public interface VideoSizeCallback {

    /** 尺寸被修改*/
    void onSizeChanged(int width, int height);

    /** 全屏或取消全屏*/
    void onFullScreenChanged(boolean isEnterFull);
}
