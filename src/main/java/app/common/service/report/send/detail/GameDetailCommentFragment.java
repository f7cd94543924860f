/*
 * Loads and pages the comment list for one game and passes it to the model, together with the
 * signed-in user's own comment and the star summary. The first load uses a combined loader that
 * fills all three at once. Reloads call the base class's start instead, and requestPage builds
 * each page request with the current sort mode. setFilter and setGameDetail must be called before
 * start, since both loading paths read the game id and detail. A UserManager listener is added in
 * resetLayout and removed in removeCallbacks.
 */
package app.common.service.report.send.detail;

import app.callback.ActionListener;
import app.common.service.net.request.game.comment.CommentListRequest;
import app.common.service.net.request.game.detail.GameDetailCommentLoader;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.base.pager.PagedListFragment;
import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.common.service.ui.stats.GameDetailEvents;
import app.core.ui.contract.game.detail.CommentListener;

import com.zenneto.app.bean.PraiseBean;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.comment.CommentStarBean;
import com.zenneto.app.bean.game.detail.GameDetailCommentDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameDetailCommentFragment extends PagedListFragment<CommentListener, CommentItemBean> implements ActionListener {
    // sort type
    public static final int MODE_ALL = 0;
    public static final int MODE_HOT = 1;
    public static final int MODE_NEW = 2;

    public String filter; // game id
    /**
     * Starts as MODE_HOT. requestPage sends it as a decimal string, so MODE_HOT goes out as "1",
     * and the combined first load hands it to the loader.
     */
    public int commentType = MODE_HOT;
    public GameDetailBean gameDetail;

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public void dispatchAction(int action) {
        if(UserManager.getInstance().isLoggedIn()){
            model.onCommentError(UserManager.getInstance().getUserInfoBean().headIcon);
        }else {
            model.onCommentUpdated(null, false);
            model.onCommentError("");
        }
    }

    @Override
    public void start() {
        loadComments(false);
    }

    @Override
    public void requestPage(int page) {
        // Stats events fire only for page 1, so later pages do not log the sort view again; any
        // mode other than hot or new, MODE_ALL included, logs the default view.
        if(page == 1) {
            if (MODE_HOT == commentType) {
                GameDetailEvents.showHottestReviews();
            } else if(MODE_NEW == commentType) {
                GameDetailEvents.showNewestReviews();
            } else {
                GameDetailEvents.showDefaultReviews();
            }
        }

        CommentListRequest request = new CommentListRequest();
        // gameDetail is read without a null check here, so setGameDetail must have run before any
        // page is requested.
        request.setSwitchGameFlag(gameDetail.mGameType);
        request.setPage(page);
        request.setOrderType(String.valueOf(commentType));
        request.setGameId(filter);
        addPendingTask(request, firstPageCallback);
    }

    @Override
    public void removeCallbacks() {
        super.removeCallbacks();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void resetLayout() {
        super.resetLayout();
        // Pushes the current login state to the model once and then listens for changes;
        // removeCallbacks removes the same listener.
        dispatchAction(UserManager.getInstance().isLoggedIn() ? 1 : 2);
        UserManager.getInstance().addListener(this);
    }

    /**
     * 获取游戏详情
     */
    public GameInfo getGameInfo() {
        GameInfoAndTagBean gameInfoAndTag = gameDetail;
        // Null until setGameDetail provides a detail, so callers must handle a null result.
        if (gameInfoAndTag != null) {
            return gameInfoAndTag.getGameInfo();
        }
        return null;
    }

    public int getGameType() {
        GameInfoAndTagBean gameInfoAndTag = gameDetail;
        if(null != gameInfoAndTag) {
            PraiseBean game = gameInfoAndTag.game;
            if(null != game) {
                return game.mGameType;
            }
        }
        // Falls back to 0 when either the detail or its game is missing.
        return 0;
    }

    public void setCommentTypeAndReload(int commentType) {
        this.commentType = commentType;
        reloadWithProgress();
    }

    public void reloadWithProgress() {
        loadComments(true);
    }

    public void loadComments(boolean isReload) {
        // True goes through the paged base start; false uses the combined loader, which also
        // fetches the user's own comment and the star summary.
        if(isReload) {
            super.start();
        } else {
            GameDetailCommentLoader loader = new GameDetailCommentLoader();
            loader.setGameDetail(gameDetail);
            loader.setGameId(filter);
            loader.setCommentType(commentType);

            addPendingTask(loader, new RequestCallback<GameDetailCommentDataBean>() {
                @Override
                public void onSuccess(EntityResponseBean<GameDetailCommentDataBean> data) {
                    super.onSuccess(data);
                    // Logs the default review view whatever commentType is. The user's first
                    // comment is passed only when logged in and the list has data; signed-out
                    // users get null with false.
                    GameDetailEvents.showDefaultReviews();
                    if(UserManager.getInstance().isLoggedIn()) {
                        if(BasePresenter.hasEntityArrayData(data.data.mGameDetailUserCommentResponseBean)) {
                            model.onCommentUpdated(data.data.mGameDetailUserCommentResponseBean.data.list.get(0), true);
                        }else {
                            model.onCommentUpdated(null, true);
                        }
                    } else {
                        model.onCommentUpdated(null, false);
                    }

                    if(BasePresenter.hasEntityData(data.data.mCommentStarBeanEntityResponseBean)) {
                        model.onCommentStar(data.data.mCommentStarBeanEntityResponseBean.data);
                    }else {
                        // Without star data the model still receives a fixed fallback bean, so
                        // onCommentStar is called on every success.
                        model.onCommentStar(CommentStarBean.CommentStarBeanFailBean.data);
                    }

                    // Routes the comment page through the same callback that requestPage uses, so
                    // the list handles it like any page result.
                    firstPageCallback.onSuccess(data.data.mGameDetailCommentResponseBean);
                }

                @Override
                public void onFailure(EntityResponseBean<GameDetailCommentDataBean> data) {
                    super.onFailure(data);
                    // A failure still completes the first-page callback, with a fixed failure
                    // list, so the paged list is told about the outcome.
                    firstPageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                }
            });
        }
    }

    public void setGameDetail(GameDetailBean data) {
        gameDetail = data;
    }
}
