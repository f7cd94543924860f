/*
 * Declares the home_video_play id and, at class initialization, builds two keys by joining two
 * inherited constants each with joinWithUnderscore.
 */
package app.common.service.ui.stats;

/**
 * 视频统计
 * */

public class VideoEvents extends EventKeyBuilder {
    public static final String VIDEO_PLAY_KEY = "home_video_play";

    public static final String VIDEO_KEY_ONE = EventKeyBuilder.joinWithUnderscore(EMPTY_B, EMPTY_C);
    public static final String VIDEO_KEY_TWO = EventKeyBuilder.joinWithUnderscore(EMPTY_C, EMPTY_D);

    public static void onVideoPlay(String[] pids) {
    }
}
