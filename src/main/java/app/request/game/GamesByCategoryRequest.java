package app.request.game;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * Requests one page of games with their tags for the category set by setCategoryId, from the
 * getGameByCategory endpoint.
 */
public class GamesByCategoryRequest extends PagedRequest<GameInfoAndTagBean> {

    @Override
    public String getPath() {
        return "game/info/getGameByCategory";
    }

    public void setCategoryId(String categoryId) {
        this.params.categoryId = categoryId;
    }


}
