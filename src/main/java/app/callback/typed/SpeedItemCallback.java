/*
 * Reports a selected game speed item, and a loaded list of items for a string id.
 */
package app.callback.typed;

import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import java.util.List;

public interface SpeedItemCallback {
    void onSpeedItemSelected(GameSpeedItemBean item);

    void onSpeedItemsLoaded(String id, List<GameSpeedItemBean> list);
}
