/*
 * Lists the games the user follows, one page at a time, and lets the user cancel a follow. Page
 * results go through the inherited firstPageCallback. Cancelling runs its own request outside the
 * pending-task queue and reports success with a toast.
 */
package app.ui.account;

import app.common.service.net.response.PagedRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.report.send.GameInfoPage;
import app.ui.view.misc.StringCallbackView;
import app.common.service.net.request.game.detail.GameIdStringRequest;
import app.user.MyFollowGamesRequest;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.home.HomeRecommendBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * @explain 我的收藏游戏列表
 */
public class CollectionListPage extends GameInfoPage<StringCallbackView> {

    @Override
    public void requestPage(int page) {
        PagedRequest<HomeRecommendBean> request = new MyFollowGamesRequest();
        request.setPage(page);
        // firstPageCallback comes from GameInfoPage, so paging, loading and errors behave as in
        // the other game lists.
        addPendingTask(request, firstPageCallback);
    }

    public void cancelFollow(final String gameId) {
        GameIdStringRequest request = new GameIdStringRequest();
        // The endpoint path is set by hand because GameIdStringRequest carries only a game id.
        request.setPath("game/info/cancelFollow");
        request.setGameId(gameId);
        request.setContext(activity);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                ToastUtil.getInstance().showResource(R.string.toast_game_detail_collect_cancel);
                // On success the cancelled game's id is handed to the view through setTitle.
                model.setTitle(gameId);
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
            }
        });
        // execute() runs the request directly, so it is not tracked with the page's pending tasks.
        request.execute();
    }

    /**
     * These three fixed strings label the inherited GameInfoPage's report data.
     * ReservationListPage uses the same event id.
     */
    @Override
    public String getAccountName() {
        return "我的收藏_列表_游戏详情";
    }

    @Override
    public String getAccountToken() {
        return "我的收藏_列表_下载";
    }

    @Override
    public String getEventId() {
        return "manage_collection";
    }
}
