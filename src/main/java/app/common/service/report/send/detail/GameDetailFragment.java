/*
 * Drives the game detail screen: it reads launch options from the arguments, loads the detail and
 * the third-party download button info, and hands the results to the model. When a switch speed
 * item was passed in, start skips the network and lets the model build the detail from it.
 * Otherwise a detail loader runs, and its result is kept in gameDetail for later calls such as
 * loadComments. Follow state is read in dispatchAction and changed by toggleFollow, and both
 * report through model.setLoading. The static launchSpeedGame resolves a package to a single speed
 * game and opens it.
 */
package app.common.service.report.send.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.ToastUtil;
import app.callback.ActionDispatcher;
import app.callback.ActionListener;
import app.api.BoosterApi;
import app.data.request.GameDetailLoader;
import app.common.service.net.request.game.comment.CommentListRequest;
import app.common.service.net.request.game.detail.ThirdDownloadBtnRequest;
import app.common.service.net.request.game.detail.GameFollowStatusRequest;
import app.common.service.net.request.game.detail.GameIdStringRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.dialog.GameHelperDownloadDialog;
import app.common.service.data.CommonPreferences;
import app.ui.base.pager.PagerFragment;
import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.GameDetailLauncher;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.game.detail.GameDetailModel;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends PagerFragment<GameDetailModel> implements ActionListener {
    /**
     * Starts empty and is replaced from the "id" argument in restoreHolder; every request in this
     * class sends it.
     */
    public String gameId = "";
    public boolean favorite = false;
    public boolean assistPlug;
    public String assistToolId;
    public boolean showComments = false;
    public boolean scrollCommentsToTop = false;
    public GameDetailBean gameDetail = null;
    /**
     * Non-null only when a parcelable arrived under "data". Its presence sends start down the
     * no-network path and sets the switch flag in loadComments.
     */
    public SwitchSpeedItemBean switchSpeedItem = null;

    /**
     * Shows the helper download dialog with downloading disabled. All three listener callbacks are
     * empty, so cancelling, closing or confirming has no further effect here.
     */
    private void showSpeedDialog(String packageName) {
        GameHelperDownloadDialog downloadDialog = new GameHelperDownloadDialog(activity, packageName, new GameHelperDownloadDialog.DownloadDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onKnowClicked() {

            }
        }).disableDownload();

        DialogManager.getInstance().showDialogInItsContext(downloadDialog);
    }

    private void loadBrowserInfo() {
        // The model sees the result only when both the response and its data are non-null;
        // failures are left to the base callback.
        addPendingTask(new ThirdDownloadBtnRequest(), new RequestCallback<GameBrowserGameInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBrowserGameInfoBean> data) {
                super.onSuccess(data);
                if (data != null && data.data != null) {
                    model.showGameInfo(data.data);
                }
            }
        });
    }

    @Override
    public void restoreHolder(Bundle data) {
        super.restoreHolder(data);
        // Runs after the base restore so that arguments is available. Per Bundle, missing boolean
        // keys read as false and missing strings or parcelables as null, so gameId can become null
        // despite its empty default.
        gameId = arguments.getString("id");
        favorite = arguments.getBoolean("flag");
        showComments = arguments.getBoolean("flag_comment");
        scrollCommentsToTop = arguments.getBoolean("flag_comment_to_top");
        assistPlug = arguments.getBoolean("is_assist_plug");
        assistToolId = arguments.getString("assist_plug_toolid");

        switchSpeedItem = arguments.getParcelable("data");
    }

    public boolean getScrollCommentsToTop() {
        return scrollCommentsToTop;
    }

    public boolean getFavorite() {
        return favorite;
    }

    @Override
    public void dispatchAction(int action) {
        // Only action 1 does anything: it asks the server whether the game is followed and passes
        // the Boolean to model.setLoading, the same call toggleFollow makes after a change.
        switch (action){
            case 1 :
                GameFollowStatusRequest request = new GameFollowStatusRequest();
                request.setGameId(gameId);
                request.setContext(activity);
                request.setCallback(new RequestCallback<Boolean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<Boolean> data) {
                        super.onSuccess(data);
                        model.setLoading(data.data);
                    }
                });
                // Runs through the request's own execute rather than addPendingTask, with the
                // callback attached beforehand.
                request.execute();
                break;
            default:break;
        }
    }

    public boolean hasSwitchSpeedItem() {
        return switchSpeedItem != null;
    }

    public void handleSpeedState(int last, String packageName) {
        // Values 1 and any unlisted value do nothing, and 2 always shows the dialog. Value 3 shows
        // it only once, because the preference flag is set before the first showing and is checked
        // on every later call.
        switch (last) {
            case 1:
                break;
            case 2:
                showSpeedDialog(packageName);
                break;
            case 3:
                if (!CommonPreferences.getInstance().hasHintSpecial()) {
                    CommonPreferences.getInstance().setHasHintSpecial(true);
                    showSpeedDialog(packageName);
                }
                break;
        }
    }

    @Override
    public void start() {
        // With a switch item there is no network load. An empty response shell goes to the model,
        // which fills in the detail, and the browser info request is skipped as well.
        if ((switchSpeedItem != null)) {
            EntityResponseBean<GameDetailData> data = new EntityResponseBean<GameDetailData>();
            data.data = new GameDetailData();
            data.data.mGameDetailResponseBean = new EntityResponseBean<GameDetailBean>();
            model.onDetailSuccess(data);
            // The model writes the detail it built from the switch item back into data.
            gameDetail = data.data.mGameDetailResponseBean.data;
            return;
        }

        loadBrowserInfo();

        GameDetailLoader loader = new GameDetailLoader();
        loader.setGameId(gameId);
        // The assist flags from the arguments are handed to the loader before it is queued.
        loader.init(assistPlug, assistToolId);
        addPendingTask(loader, new RequestCallback<GameDetailData>() {
               @Override
               public void onSuccess(EntityResponseBean<GameDetailData> data) {
                   super.onSuccess(data);
                   // Assumes the response carries its detail container; the detail itself may be
                   // null, which the region check allows for.
                   gameDetail = data.data.mGameDetailResponseBean.data;
                   // copy the detail's regions into the game info when it has none
                   if (gameDetail != null
                           && gameDetail.game != null
                           && gameDetail.regions != null
                           && !gameDetail.regions.isEmpty()
                           && (gameDetail.game.regions == null
                           || gameDetail.game.regions.isEmpty())) {
                       // For example, a detail with regions [A, B] and a game whose regions are
                       // null or empty ends with the game holding that same list, not a copy; a
                       // game that already has regions keeps them.
                       gameDetail.game.regions = gameDetail.regions;
                   }
                   // The model is called only after gameDetail and the regions are settled, so it
                   // receives the adjusted game.
                   model.onDetailSuccess(data);
               }

               @Override
               public void onFailure(EntityResponseBean<GameDetailData> data) {
                   super.onFailure(data);
                   // Failures for which isNone(activity) returns true are not passed to the model.
                   if(!data.isNone(activity)) {
                       model.onDetailFailure(data);
                   }
               }
           });
    }

    @Override
    public void removeCallbacks() {
        super.removeCallbacks();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void resetLayout() {
        super.resetLayout();
        // Registers this fragment for login changes, which arrive through dispatchAction;
        // removeCallbacks removes it again.
        UserManager.getInstance().addListener(this);
    }

    public void toggleFollow(final boolean cancel) {
        GameIdStringRequest request = new GameIdStringRequest();
        // The cancel flag picks the endpoint path. After success the model receives !cancel, so a
        // follow reports true and an unfollow reports false.
        request.setPath(cancel ? "game/info/cancelFollow" : "game/info/follow");
        request.setGameId(gameId);
        request.setContext(activity);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> data) {
                super.onSuccess(data);
                if(cancel){
                    ToastUtil.getInstance().showResource(R.string.toast_game_detail_collect_cancel);
                }else {
                    ToastUtil.getInstance().showResource(R.string.toast_game_detail_collect_success);
                }
                model.setLoading(!cancel);
            }
        });
        request.execute();
    }

    public SwitchSpeedItemBean getSwitchSpeedItem() {
        return switchSpeedItem;
    }

    public void loadComments() {
        CommentListRequest request = new CommentListRequest();
        // The flag is 1 when a switch item was passed in and 0 otherwise, whatever the loaded
        // detail says; no page is set on this request.
        request.setSwitchGameFlag(hasSwitchSpeedItem() ? 1 : 0);
        request.setGameId(gameId);
        addPendingTask(request, new RequestCallback<ArrayDataBean<CommentItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> data) {
                super.onSuccess(data);
                // Stores the first returned comment on gameDetail, so the detail must already be
                // loaded when this succeeds with data. The two model calls below run whether or
                // not there was data.
                if(BasePresenter.hasEntityArrayData(data)) {
                    gameDetail.mUserCommentBean = data.data.list.get(0);
                }
                model.hideLoading3();
                model.onDetailError();
            }
        });
    }

    public static void launchSpeedGame(final Context context, final String packageName) {
        BoxApplication.instance.startWithFlag(new ActionDispatcher(){
            @Override
            public void onStart() {
                // Runs inside BoxApplication.startWithFlag and asks for the user's games matching
                // a one-element JSON array built from the package name, so "com.a" becomes
                // ["com.a"].
                BoosterApi.getMyGames(context, "[\"" + packageName + "\"]", new RequestCallback<List<GameSpeedItemBean>>() {
                    @Override
                    public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> data) {
                        // An empty result and a result with no speedGame entries both show the
                        // same empty-server toast.
                        if (data.data.isEmpty()) {
                            ToastUtil.getInstance().showResource(R.string.toast_speed_server_is_empty);
                        } else {
                            List<GameSpeedCCBean> list = new ArrayList<>();
                            for(GameSpeedItemBean b : data.data) {
                                if(b.speedGame != null) {
                                    list.add(b.speedGame);
                                }
                            }
                            if (list.isEmpty()) {
                                ToastUtil.getInstance().showResource(R.string.toast_speed_server_is_empty);
                            } else if (list.size() == 1) {
                                GameSpeedCCBean game = list.get(0);
                                if(TextUtils.isEmpty(game.packageName)) {
                                    game.packageName = packageName;
                                }
                                GameDetailLauncher.launch(context, game);
                            }
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<List<GameSpeedItemBean>> data) {
                        // Shows the server message as it is; the base failure callback is not
                        // called here.
                        ToastUtil.getInstance().showMessage(data.msg);
                    }
                });
            }
        }, Boolean.TRUE);
    }

    public boolean getShowComments() {
        return showComments;
    }
}
