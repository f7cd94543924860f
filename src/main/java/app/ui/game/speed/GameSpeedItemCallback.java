/*
 * Paged list of GameSpeedItemBean combined with install and speed-item listeners, plus a stopSpeed
 * hook and a level setter that takes a position.
 */
package app.ui.game.speed;

import app.callback.AppInstallListener;
import app.callback.typed.SpeedItemCallback;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

public interface GameSpeedItemCallback extends PagedListView<GameSpeedItemBean>,
        AppInstallListener, SpeedItemCallback {
    void stopSpeed();

    void setSpeedLevel(int pos);
}
