/*
 * Fetches the user's games from booster/server/getMyGameNew, filtered by a string of installed
 * package names. After the reply arrives, it links each item's speed entry to its local game id.
 */
package app.common.service.net.request;

import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

import app.common.service.net.response.ListRequest;

public class MyGamesRequest extends ListRequest<GameSpeedItemBean> {

    public void setPackageNames(String installedPkgs) {
        params.packageNames = installedPkgs;
    }

    @Override
    public void onResponse(EntityResponseBean<List<GameSpeedItemBean>> response) {
        // The parent handling runs first. The loop then writes localGameId, does nothing when data
        // is null, and skips any item that lacks localGame or speedGame.
        super.onResponse(response);
        List<GameSpeedItemBean> data = response.data;
        if (data != null) {
            for (GameSpeedItemBean item : data) {
                if (item.localGame != null) {
                    GameSpeedCCBean speedGame = item.speedGame;
                    if (speedGame != null) {
                        // String concatenation turns the id into text, so a gameId of 42 is stored
                        // as "42".
                        speedGame.localGameId = item.localGame.gameId + "";
                    }
                }
            }
        }
    }

    @Override
    public String getPath() {
        return "booster/server/getMyGameNew";
    }
}
