/*
 * Delivers a game speed CC bean.
 */
package app.callback.loop;

import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

public interface SpeedCCListener {
    void onSpeedCC(GameSpeedCCBean gameSpeedCCBean);
}
