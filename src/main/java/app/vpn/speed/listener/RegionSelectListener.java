package app.vpn.speed.listener;

import com.zenneto.app.bean.game.RegionInfo;

/**
 * Notified when a region is chosen for the game with the given id.
 */
public interface RegionSelectListener {
    void onRegionSelected(String gameId, RegionInfo regionInfo);
}
