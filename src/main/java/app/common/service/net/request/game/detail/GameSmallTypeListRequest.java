/*
 * Paged list of games, as GameInfoAndTagBean items, returned for a given game id from a fixed
 * endpoint path.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameSmallTypeListRequest extends PagedRequest<GameInfoAndTagBean> {

    public GameSmallTypeListRequest() {
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getPath() {
        return "game/info/getSamllTypeGames";
    }
}
