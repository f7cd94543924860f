/*
 * Fetches the helper types for a game as a list of GameHelperTypeItemBean. It stores both a game
 * id and a gpmId in params, while the path is keyed by gpmId.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class HelperTypeByGameRequest extends ListRequest<GameHelperTypeItemBean> {


    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public void onResponse(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
        super.onResponse(response);
    }

    public void setGpmId(String gpmId) {
        params.gpmId = gpmId;
    }

    @Override
    public String getPath() {
        return "game/helper/getListByGpmId";
    }
}
