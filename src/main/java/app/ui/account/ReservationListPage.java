/*
 * Lists the games the user has reserved, a page at a time. Before each page reaches the shared
 * list callback, every game on it is marked as reserved in GameReserveManager. That keeps the
 * reserve state in step with the server for the games just loaded. The other callback events pass
 * straight through to firstPageCallback.
 */
package app.ui.account;

import app.common.service.net.response.PagedRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.report.send.GameInfoPage;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;
import app.ui.game.GameInfoCallback;
import app.user.MyBespeakGamesRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * @explain 我的预约游戏列表
 */
public class ReservationListPage extends GameInfoPage<GameInfoCallback> {

    @Override
    public void requestPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new MyBespeakGamesRequest();
        request.setPage(page);
        // This wrapper lets the list paging behave as if firstPageCallback were used directly,
        // with one extra step on success.
        addPendingTask(request, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                // response.data and its list must be non-null, or this loop throws before the page
                // is shown.
                for (GameInfoAndTagBean infoAndTagBean : response.data.list) {
                    // Ids are converted to strings because GameReserveManager keys reservations by
                    // string id.
                    GameReserveManager.getInstance().reserveGame(String.valueOf(infoAndTagBean.game.id));
                }
                // The page goes to the list only after all its games are marked, so rows drawn
                // from it can see the reserved state.
                firstPageCallback.onSuccess(response);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The base onStart runs first, then the list's own start handling.
                firstPageCallback.onStart();
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                firstPageCallback.onFinish(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                firstPageCallback.onFailure(response);
            }
        });
    }

    @Override
    public String getAccountName() {
        return "我的预约_列表_游戏详情";
    }

    @Override
    public String getAccountToken() {
        return "我的预约_列表_下载";
    }

    @Override
    public String getEventId() {
        return "manage_collection";
    }
}
