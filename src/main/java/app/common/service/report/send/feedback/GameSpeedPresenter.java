/*
 * Backs the game speed-up list and its side actions. start fires three independent loads: the
 * user's games minus special packages, fed to firstPageCallback as a single page; game details,
 * whose count becomes the model's speed level; and, when logged in, a user info refresh saved
 * through UserManager. Other methods send one-off requests for feedback, hits, remaining speed
 * time and helper banners, and report back through small listener interfaces or toasts. The
 * ordering helpers reorder a caller's list in place from preferences in CommonPreferences, either
 * pinning favourite packages to the top or sorting by stored speed time.
 */
package app.common.service.report.send.feedback;

import android.text.TextUtils;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.ui.game.speed.GameSpeedItemCallback;
import app.api.UserApi;
import app.request.game.CompleteHitRequest;
import app.request.game.FirstDisplayHitRequest;
import app.request.game.GpmRuntimeSatisfyRequest;
import break_.static_.else_.throw_.else_.goto_.speed.LastActivityBannerRequest;
import app.gamehome.LastPopupRequest;
import app.common.service.net.request.MyGamesRequest;
import app.user.RemainSpeedTimeRequest;
import app.user.UserInfoRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.data.CommonPreferences;
import app.ui.base.pager.PagedListFragment;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;
import app.common.service.ui.stats.MyPageEvents;

import com.zenneto.app.bean.game.GameDisplayHitBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.bean.user.UserSpeedTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GameSpeedPresenter extends PagedListFragment<GameSpeedItemCallback, GameSpeedItemBean> {

    @Override
    public boolean hasMorePages() {
        return false;
    }

    @Override
    public void start() {
        MyGamesRequest request = new MyGamesRequest();
        // The package list excluding this app is computed here and again for loadGames below.
        request.setPackageNames(GameUpdateManager.getInstance().getPackageListExcludingSelf());
        addPendingTask(request, new RequestCallback<List<GameSpeedItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> responseBean) {
                super.onSuccess(responseBean);

                // Special packages are dropped here, so the caller only ever receives the filtered
                // copy. An answer without data gives an empty list.
                List<GameSpeedItemBean> gameSpeedItemBeens = new ArrayList<GameSpeedItemBean>();

                if (responseBean.data != null) {
                    for (GameSpeedItemBean bean : responseBean.data) {
                        if (!InstalledAppManager.isSpecialPackage(bean.packageName)) {
                            gameSpeedItemBeens.add(bean);
                        }
                    }
                }

                firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<GameSpeedItemBean>>()
                        .setList(gameSpeedItemBeens).build());
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameSpeedItemBean>> responseBean) {
                super.onFailure(responseBean);
                // The server's failure body is dropped, and the list always fails with the fixed
                // fail bean instead.
                firstPageCallback.onFailure(GameSpeedItemBean.GameSpeedItemFailListBean);
            }
        });

        GameUpdateManager.getInstance().loadGames(GameUpdateManager.getInstance().getPackageListExcludingSelf(), new RequestCallback<List<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
                super.onSuccess(responseBean);

                // Only the number of returned games is used, as the speed level.
                model.setSpeedLevel(responseBean.data.size());
            }
        }, true);

        // Skipped for guests. Otherwise the fetched info is handed to UserManager.saveUserInfo.
        if (UserManager.getInstance().isLoggedIn()) {
            addPendingTask(new UserInfoRequest(), new RequestCallback<UserInfoBean>() {
                @Override
                public void onSuccess(EntityResponseBean<UserInfoBean> responseBean) {
                    super.onSuccess(responseBean);
                    UserManager.getInstance().saveUserInfo(responseBean.data);
                }
            });
        }
    }

    /**
     * Loads no data despite its name. It records a followed-games page event and opens the game
     * manager screen from the current activity.
     */
    public void refreshUserData() {
        MyPageEvents.showFollowedGames();
        PageNavigator.openGameManager(activity, false);
    }

    /**
     * Runs the request directly rather than through addPendingTask, using the application context.
     * Success shows a thank-you toast, while failure only gets the base handling and shows
     * nothing.
     */
    public void submitFeedback(final String gpmId, final int satisfyLevel, final String userAdvice) {
        GpmRuntimeSatisfyRequest request = new GpmRuntimeSatisfyRequest();
        request.setGpmId(gpmId);
        request.setSatisfyLevel(satisfyLevel);
        request.setUserAdvice(userAdvice);
        request.setContext(activity.getApplicationContext());
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                ToastUtil.getInstance().show2("已提交，感谢你的反馈~");
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);
            }
        });
        request.execute();
    }

    @Override
    public void resetLayout() {
        super.resetLayout();
    }

    public void deleteGameCache(String gameId) {
        // The given id is sent as the hit id. On success the user API's post-destroy login step
        // runs, and failure gets only the base handling.
        CompleteHitRequest request = new CompleteHitRequest();
        request.setHitId(gameId);

        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                UserApi.loginAfterApplyDestroy();
            }
        });
        request.execute();
    }

    public void loadGameHit(String gameId, final GameHitListener listener) {
        FirstDisplayHitRequest request = new FirstDisplayHitRequest();
        request.setGameId(gameId);

        request.setCallback(new RequestCallback<GameDisplayHitBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisplayHitBean> responseBean) {
                super.onSuccess(responseBean);

                // A null response, null data or a null listener all end silently, as do failures,
                // so the listener may never be called.
                if (responseBean == null || responseBean.data == null) {
                    return;
                }
                if (listener != null) {
                    listener.onHit(responseBean.data);
                }
            }
        });
        request.execute();
    }

    public void loadUserSpeedTime() {
        LogUtils.logDebugMessage("getUserSpeedTime");
        addPendingTask(new RemainSpeedTimeRequest(), new RequestCallback<UserSpeedTime>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EntityResponseBean<UserSpeedTime> responseBean) {
                super.onSuccess(responseBean);

                // A success without data is routed to onFailure, which here only runs the base
                // handling, so no speed time is saved.
                if (responseBean.data != null) {
                    UserManager.getInstance().saveSpeedTime(responseBean.data);
                } else {
                    onFailure(responseBean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserSpeedTime> responseBean) {
                super.onFailure(responseBean);
            }
        });
    }

    public void loadHelperItem(final GameHelperItemListener listener) {
        BaseRequest<GameHelperItemBean> request = new LastPopupRequest();

        request.setCallback(new RequestCallback<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> responseBean) {
                super.onSuccess(responseBean);
                // Empty answers are ignored. The listener is called without a null check, so
                // callers must pass one whenever data can arrive.
                if (responseBean.data == null) {
                    return;
                }

                listener.onItem(responseBean.data);
            }
        });
        request.execute();
    }

    public void loadHelperList(final GameHelperListListener listener) {
        LastActivityBannerRequest request = new LastActivityBannerRequest();

        request.setAppLocationFlag(2);

        request.setCallback(new RequestCallback<List<GameHelperItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperItemBean>> responseBean) {
                super.onSuccess(responseBean);

                // Null or empty lists return without telling the listener, so it gets onLoaded,
                // onFailed or neither.
                if (responseBean.data == null || responseBean.data.isEmpty()) {
                    return;
                }
                listener.onLoaded(responseBean.data);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperItemBean>> responseBean) {
                super.onFailure(responseBean);
                listener.onFailed();
            }
        });
        request.execute();
    }

    /**
     * Moves the first item whose package equals pkg to index 0; for example, pkg C in [A, B, C]
     * gives [C, A, B]. pkg must be non-null, and an absent package leaves the list untouched.
     */
    public void moveToTop(String pkg, final List<GameSpeedItemBean> appItems) {
        GameSpeedItemBean item = null;
        for (GameSpeedItemBean info : appItems) {
            if (pkg.equals(info.packageName)) {
                item = info;
                // The remove inside the for-each loop is followed at once by break, so the
                // iterator never advances over the changed list.
                appItems.remove(item);
                break;
            }
        }

        if (item == null) {
            return;
        }

        appItems.add(0, item);
    }

    public void pinPackagesToTop(final List<GameSpeedItemBean> appItems) {
        if (appItems == null || appItems.size() <= 0) {
            return;
        }

        // Favourites are stored as one comma-separated string, and an empty or null value means
        // nothing is pinned.
        String favorPackages = CommonPreferences.getInstance().getGameSpeedItem();
        if (TextUtils.isEmpty(favorPackages)) {
            return;
        }
        String[] packages = favorPackages.split(",");

        List<String> packageLists = null;
        if (packages != null) {
            packageLists = new ArrayList<String>(Arrays.asList(packages));
            // walk backwards so the first listed package ends up on top
            for (int i = packageLists.size() - 1; i >= 0; i--) {
                // For example, stored B,C on [A, B, C, D] moves C first, giving [C, A, B, D], then
                // B, giving [B, C, A, D]. Names not in the list are skipped by moveToTop.
                moveToTop(packageLists.get(i), appItems);
            }
        }
    }

    /**
     * Copies each stored speed time onto matching beans, then sorts the list in place by that
     * time, largest first. Beans without a stored entry keep their current gameSpeedTime.
     */
    public void sortBySpeedTime(final List<GameSpeedItemBean> appItems) {
        if (appItems == null || appItems.size() <= 0) {
            return;
        }
        final Map<String, String> favorPackages = CommonPreferences.getInstance().getGameSpeedMap();

        for (GameSpeedItemBean bean : appItems) {
            String packageName = bean.packageName;
            if (favorPackages.containsKey(packageName)) {
                // Stored values are strings, and one that is not a valid long makes parseLong
                // throw NumberFormatException.
                bean.gameSpeedTime = Long.parseLong(favorPackages.get(packageName));
            }
        }

        // Collections.sort is stable, so items with equal times keep their previous relative
        // order.
        Collections.sort(appItems, new Comparator<GameSpeedItemBean>() {
            @Override
            public int compare(GameSpeedItemBean o1, GameSpeedItemBean o2) {
                // Only the sign of the difference matters: 500 against 200 gives 300, returned as
                // -1, so the 500 item sorts first.
                long sp = o1.gameSpeedTime - o2.gameSpeedTime;
                if (sp > 0) {
                    return -1;
                } else if (sp < 0) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Receives the first-display hit data from loadGameHit, and is only called with non-null data.
     */
    public interface GameHitListener {
        void onHit(GameDisplayHitBean bean);
    }

    /**
     * Receives the helper popup item from loadHelperItem when data is present.
     */
    public interface GameHelperItemListener {
        void onItem(GameHelperItemBean bean);
    }

    /**
     * Receives the banner list from loadHelperList: onLoaded with a non-empty list, or onFailed
     * when the request fails.
     */
    public interface GameHelperListListener {
        void onLoaded(List<GameHelperItemBean> data);

        void onFailed();
    }
}
