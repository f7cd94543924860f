/*
 * Fetches hot search keywords and picks one of two server paths by listType.
 */
package break_.static_.else_.throw_.else_.goto_.search;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

public class HotSearchKeywordRequest extends PagedRequest<GameSearchHotKeywordBean> {

    public int listType;

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public String getPath() {
        // Only 1 selects the switchGame recommend list, and the default 0 or any other value uses
        // game/hotword/getList. listType is never put into params.
        if (this.listType == 1) {
            return "switchGame/info/hotSearchRecommendList";
        }
        return "game/hotword/getList";
    }

}
