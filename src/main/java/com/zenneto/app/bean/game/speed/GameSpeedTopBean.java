/*
 * Holds an inner topic (title and id) and a login tip string.
 */
package com.zenneto.app.bean.game.speed;

public class GameSpeedTopBean {

    public AppTopic appTopic;
    public String loginHelperTips;

    /**
     * Non-static inner class, so creating one requires an enclosing GameSpeedTopBean instance.
     */
    public class AppTopic {
        public String title;

        public int id;

    }
}
