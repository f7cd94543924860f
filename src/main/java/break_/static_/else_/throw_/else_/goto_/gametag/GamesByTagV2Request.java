/*
 * Fetches a page of games for a tag through the V2 path. It takes a main tag id where
 * GamesByTagRequest takes a category id, plus the order type and tag id.
 */
package break_.static_.else_.throw_.else_.goto_.gametag;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GamesByTagV2Request extends PagedRequest<GameInfoAndTagBean> {

    public void setMainTagId(String mainTagId) {
       params.mainTagId = mainTagId;
    }

    public void setOrderType(String orderType) {
        params.orderType = orderType;
    }

    public void setTagId(String tagId) {
        params.tagId = tagId;
    }

    @Override
    public String getPath() {
        return "game/info/getGamesByTagV2";
    }
}
