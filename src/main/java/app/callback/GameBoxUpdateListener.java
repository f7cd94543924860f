/*
 * Delivers a game box update bean together with a boolean flag.
 */
package app.callback;

import com.zenneto.app.bean.settings.GameBoxUpdateBean;

public interface GameBoxUpdateListener {

    void onGameBoxUpdate(GameBoxUpdateBean gameBoxUpdateBean, boolean flag);
}
