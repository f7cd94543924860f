/*
 * Delivers a game info and tag bean with one of the TYPE codes, numbered 0 to 2.
 */
package app.callback;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public interface GameInfoListener {
    int TYPE_NONE = 0;
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;

    void onGameInfo(GameInfoAndTagBean gameInfoAndTagBean, int type);
}
