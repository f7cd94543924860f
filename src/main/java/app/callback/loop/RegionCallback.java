/*
 * Reports a selected region info.
 */
package app.callback.loop;

import com.zenneto.app.bean.game.RegionInfo;

public interface RegionCallback {
    void onRegionSelected(RegionInfo region);
}
