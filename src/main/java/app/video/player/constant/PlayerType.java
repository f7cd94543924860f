package app.video.player.constant;

/**
 * 播放器相关定义
 */
public enum PlayerType {
    /**
     * 播放器的状态
     */
    PLAYER_IDLE,         // 空闲
    PLAYER_NORMAL,       // 普通模式
    PLAYER_FULL_SCREEN,  // 全屏模式
    PLAYER_TINY_WINDOW,  // 小窗口模式

    /**
     * 播放器的核心
     */
    PLAYER_TYPE_IJK,    // IjkPlayer
    /**
     * The player core kinds share this enum with the window modes above.
     */
    PLAYER_TYPE_NATIVE, // 系统原生播放器
    STATE_UN_CHANGE     // 状态未改变
    ;

    PlayerType() {
    }
}
