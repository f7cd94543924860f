/*
 * Receives a game info and tag bean.
 */
package app.callback.loop;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public interface GameInfoReceiver {
    public abstract void onGameInfo(GameInfoAndTagBean bean);
}
