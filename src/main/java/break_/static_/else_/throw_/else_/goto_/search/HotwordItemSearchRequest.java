/*
 * Searches games for a hot word by name, page by page, without the login flag that
 * GameSearchRequest adds.
 */
package break_.static_.else_.throw_.else_.goto_.search;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class HotwordItemSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        this.params.name = name;
    }

    @Override
    public String getPath() {
        return "game/hotword/item/search";
    }

}
