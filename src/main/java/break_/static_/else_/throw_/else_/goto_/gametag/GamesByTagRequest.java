/*
 * Fetches a page of games for a tag id, with a category id and an order type stored beside it in
 * params. All three are Strings and are passed on unchecked.
 */
package break_.static_.else_.throw_.else_.goto_.gametag;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GamesByTagRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setCategoryId(String categoryId) {
        params.categoryId = categoryId;
    }

    public void setOrderType(String orderType) {
        params.orderType = orderType;
    }

    public void setTagId(String tagId) {
        params.tagId = tagId;
    }

    @Override
    public String getPath() {
        return "game/info/getGamesByTag";
    }
}
