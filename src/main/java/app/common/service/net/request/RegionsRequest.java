/*
 * Loads the RegionInfo list for one game id from game/info/getRegions and keeps the parent's
 * needsToken default.
 */
package app.common.service.net.request;

import com.zenneto.app.bean.game.RegionInfo;

import app.common.service.net.response.ListRequest;

public class RegionsRequest extends ListRequest<RegionInfo> {
    public RegionsRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }
    @Override
    public String getPath() {
        return "game/info/getRegions";
    }

}
