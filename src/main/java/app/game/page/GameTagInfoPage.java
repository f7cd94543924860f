/*
 * Pages the games that carry one tag. The caller sets tagInfo and tagName through the setters, and
 * requestPage sends the tag id with tagName as the order type.
 */
package app.game.page;

import break_.static_.else_.throw_.else_.goto_.gametag.GamesByTagRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.tag.GameTagInfoCallback;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;

public class GameTagInfoPage extends PagedListFragment<GameTagInfoCallback, GameInfoAndTagBean>{

    public String tagName;
    public GameTagInfo tagInfo;

    @Override
    public void requestPage(int page) {
        GamesByTagRequest request = new GamesByTagRequest();
        // tagInfo must be set before the first page is requested, because its id is read here
        // without a null check.
        request.setTagId(String.valueOf(tagInfo.id));
        request.setOrderType(tagName);
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
