/*
 * Count pill showing how many games can be upgraded. The count is read at construction and again
 * on every game info event.
 */
package app.ui.badge;

import android.view.View;

import app.callback.GameInfoListener;
import app.common.service.ui.dialog.GameUpdateManager;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameCountBadge extends BadgeView implements GameInfoListener {
    public GameCountBadge(View v) {
        super(v);
        count = GameUpdateManager.getInstance().countUpgradableGames();

        GameUpdateManager.getInstance().addListener(this);

    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int index) {
        // The count is taken again from the manager; the bean and index are not used.
        count = GameUpdateManager.getInstance().countUpgradableGames();
        refresh();
    }

    @Override
    public void detach() {
        GameUpdateManager.getInstance().removeListener(this);
    }
}
