/*
 * Callback contract for a paged list of game detail items that is told when the detail has loaded,
 * given the wrapped detail response, or told that loading failed.
 */
package app.core.ui.contract.game.detail;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public interface GameDetailListener extends PagedListView<GameDetailItemBean> {

    void onDetailLoaded();

    void onDetailResponse(EntityResponseBean<GameDetailData> gameDetailData);

    void onDetailError();
}
