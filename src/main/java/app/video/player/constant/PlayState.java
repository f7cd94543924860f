/*
 * Lists player states from error and idle through preparing, playing, pausing and buffering to
 * completion, plus a no-network state and a marker meaning the state did not change.
 */
package app.video.player.constant;

public enum PlayState {

    /**
     * 播放出错
     */
    STATE_ERROR,
    /**
     * 播放未开始
     */
    STATE_IDLE,
    /**
     * 播放准备中
     */
    STATE_PREPARING,
    /**
     * 播放准备就绪
     */
    STATE_PREPARED,
    /**
     * 正在播放
     */
    STATE_PLAYING,
    /**
     * 暂停播放
     */
    STATE_PAUSED,
    /**
     * 正在缓冲(播放中)
     */
    STATE_BUFFERING_PLAYING,
    /**
     * 正在缓冲(暂停中)
     */
    STATE_BUFFERING_PAUSED,
    /**
     * 完成播放
     */
    STATE_COMPLETED,
    /**
     * 没有网络
     */
    STATE_NOT_NET,
    /**
     * 播放状态未发生改变
     */
    STATE_NO_CHANGE;


    PlayState() {
    }
}
