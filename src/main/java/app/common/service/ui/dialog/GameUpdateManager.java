/*
 * Finds which installed games have newer versions on the server and tells interested parties.
 * requestGames sends the installed package names in a GameInfoByPackageRequest. For a forced
 * request the result goes to updateInstalledApks, which drops entries for uninstalled or
 * up-to-date apps, attaches the rest to their ApkInfoBean as mTagBean and can post an update
 * notification. The loaded and requested flags and the resultCallbacks list let later forced
 * callers either get an answer built from the attached tags or wait for a request already sent.
 * countUpgradableGames and collectUpgradableGames read those tags, and fetchGameBoxUpdate forwards
 * the app's own update request.
 */
package app.common.service.ui.dialog;

import android.content.Context;

import app.callback.GameInfoListener;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.util.ChannelConfig;
import app.common.service.ui.InstalledAppManager;
import app.json.JsonHelper;
import app.json.ListenerRegistry;
import app.settings.request.GameBoxUpdateRequest;
import app.settings.request.GameInfoByPackageRequest;
import app.util.LogUtils;
import push.notification.NotificationHelper;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameUpdateManager extends ListenerRegistry<GameInfoListener> implements GameInfoListener {
    public static volatile GameUpdateManager instance;
    /**
     * Set once a forced result has been applied; after that, forced callers with a callback are
     * answered from the attached tags without a new request.
     */
    public boolean loaded = false;
    /**
     * Set when a forced request is sent and again on success, and cleared on failure; while it is
     * true, further forced calls do not send another request.
     */
    public boolean requested = false;
    /**
     * Callbacks waiting on forced requests; each one receives every forced success and stays
     * listed until removeCallback.
     */
    public List<RequestCallback<List<GameInfoAndTagBean>>> resultCallbacks = new ArrayList<>();
    public static final String TAG = "goto";

    /**
     * Builds a response from the tags attached by updateInstalledApks, keeping only apps whose
     * installed versionCode is still below the tagged one, so an app updated since the request
     * drops out.
     */
    private EntityResponseBean<List<GameInfoAndTagBean>> collectUpgradableGames() {
        Iterator<ApkInfoBean> iterator = InstalledAppManager.getInstance().getAppIterator();
        EntityResponseBean<List<GameInfoAndTagBean>> responseBean = new EntityResponseBean<>();
        responseBean.data = new ArrayList<>();

        while (iterator.hasNext()) {
            ApkInfoBean apkInfo = iterator.next();
            if (apkInfo.mTagBean != null && apkInfo.packageInfo.versionCode < apkInfo.mTagBean.game.versionInfo.versionCode) {
                responseBean.data.add(apkInfo.mTagBean);
            }
        }

        return responseBean;
    }

    public static GameUpdateManager getInstance() {
        if (instance == null) {
            synchronized (GameUpdateManager.class) {
                if (instance == null) {
                    instance = new GameUpdateManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void removeCallback(RequestCallback<List<GameInfoAndTagBean>> callback) {
        resultCallbacks.remove(callback);
    }

    public void updateInstalledApks(EntityResponseBean<List<GameInfoAndTagBean>> responseBean, boolean force, boolean showNotification) {
        if (responseBean == null) {
            return;
        }

        // Only a forced result is applied, while the failure path passes false. Entries are
        // removed from responseBean.data in place, so callbacks notified afterwards see only the
        // upgradable games.
        if (force) {
            loaded = force;
            List<ApkInfoBean> upgradeApks = new ArrayList<>();
            Iterator<GameInfoAndTagBean> iterator = responseBean.data.iterator();

            while (iterator.hasNext()) {
                GameInfoAndTagBean tagBean = iterator.next();
                ApkInfoBean apkInfo = InstalledAppManager.getInstance().getApkInfo(tagBean.game.packageName);
                // Example: installed code 10 against server code 12 keeps the entry and tags the
                // apk; codes 12 against 12, or an app that is not installed, remove it.
                if (apkInfo == null) {
                    iterator.remove();
                } else if (apkInfo.packageInfo.versionCode >= tagBean.game.versionInfo.versionCode) {
                    iterator.remove();
                } else {
                    apkInfo.mTagBean = tagBean;
                    upgradeApks.add(apkInfo);
                }
            }

            if (showNotification) {
                NotificationHelper.getInstance().showAppUpdateNotification(upgradeApks);
            }
        }
    }

    public void loadGames(String packageList, RequestCallback<List<GameInfoAndTagBean>> callback, boolean showNotification) {
        requestGames(packageList, callback, true, showNotification);
    }

    /**
     * Looks only at the first entry; if that app is installed and older, it is tagged and
     * announced to all listeners with flag 0.
     */
    public void onFirstGameLoaded(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
        if (!responseBean.data.isEmpty()) {
            GameInfoAndTagBean tagBean = responseBean.data.get(0);
            ApkInfoBean apkInfo = InstalledAppManager.getInstance().getApkInfo(tagBean.game.packageName);
            if (apkInfo != null && apkInfo.packageInfo.versionCode < tagBean.game.versionInfo.versionCode) {
                apkInfo.mTagBean = tagBean;
                onGameInfo(tagBean, 0);
            }
        }
    }

    @Override
    public void onGameInfo(final GameInfoAndTagBean tagBean, final int flag) {
        BroadcastTask<GameInfoListener> task = new BroadcastTask<GameInfoListener>() {
            @Override
            public void run(GameInfoListener listener) {
                listener.onGameInfo(tagBean, flag);
            }
        };
        ListenerRegistry.execuRunnable(mListeners, task);
    }

    /**
     * The caller's callback may be null, and super runs before each result is forwarded.
     */
    public void fetchGameBoxUpdate(Context context, final RequestCallback<GameBoxUpdateBean> callback) {
        BaseRequest<GameBoxUpdateBean> request = new GameBoxUpdateRequest();
        request.setContext(context);
        request.setCallback(new RequestCallback<GameBoxUpdateBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBoxUpdateBean> responseBean) {
                super.onSuccess(responseBean);
                if (callback != null) {
                    callback.onSuccess(responseBean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameBoxUpdateBean> error) {
                super.onFailure(error);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
        request.execute();
    }

    public void requestGames(String packageList, final RequestCallback<List<GameInfoAndTagBean>> callback, final boolean force, final boolean showNotification) {
        LogUtils.logInfo(TAG, force, showNotification, requested, loaded, callback);

        // While ChannelConfig.refreshState() is true, no request is made and this call's callback
        // is not invoked.
        if (ChannelConfig.refreshState()) {
            return;
        }

        if (force) {
            if (callback != null) {
                // A forced call made after data has loaded is answered at once from
                // collectUpgradableGames; before that, the callback is queued, and a callback
                // already in the list is not added twice.
                if (loaded) {
                    EntityResponseBean<List<GameInfoAndTagBean>> responseBean = collectUpgradableGames();
                    callback.onSuccess(responseBean);
                    return;
                }
                if (!resultCallbacks.contains(callback)) {
                    resultCallbacks.add(callback);
                }
            }
            // A forced call stops here when a request has already been sent, or when it has no
            // callback after a success; queued callbacks are served when that request succeeds.
            if (requested) {
                return;
            }
        }

        GameInfoByPackageRequest request = new GameInfoByPackageRequest();
        request.setPackageNames(packageList);
        request.setCallback(new RequestCallback<List<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
                super.onSuccess(responseBean);
                LogUtils.logInfo(TAG, "onSuccess", force, showNotification, requested, loaded, callback);

                // If refreshState is true when the response arrives, the data list is emptied, so
                // receivers get no games.
                if (ChannelConfig.refreshState() && responseBean != null) {
                    responseBean.data.clear();
                }

                // Forced results update the tags first, which prunes the list, and then go to
                // every queued callback. The direct callback is reached through the queue, because
                // requestGames added it when it was not null.
                if (force) {
                    requested = true;
                    updateInstalledApks(responseBean, force, showNotification);

                    for (int i = 0, size = resultCallbacks.size(); i < size; i++) {
                        resultCallbacks.get(i).onSuccess(responseBean);
                    }
                } else if (callback != null) {
                    callback.onSuccess(responseBean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameInfoAndTagBean>> error) {
                super.onFailure(error);
                LogUtils.logInfo(TAG, "onFailure", force, showNotification, requested, loaded, callback);
                // Clearing requested lets the next forced call send a new request.
                requested = false;

                if (force) {
                    updateInstalledApks(null, false, false);
                }

                // On failure only this call's own callback hears about it; other queued callbacks
                // get nothing and stay queued.
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
        request.execute();

        // Marked right after sending, so forced calls made before the response arrives only queue
        // their callbacks.
        if (force) {
            requested = true;
        }
    }

    public int countUpgradableGames() {
        Iterator<ApkInfoBean> iterator = InstalledAppManager.getInstance().getAppIterator();
        int count = 0;

        while (iterator.hasNext()) {
            ApkInfoBean apkInfo = iterator.next();
            if (apkInfo.mTagBean != null && apkInfo.packageInfo.versionCode < apkInfo.mTagBean.game.versionInfo.versionCode) {
                count++;
            }
        }
        return count;
    }

    /**
     * Serialises the installed package names, without this app's own package, as a JSON list of
     * strings for the request.
     */
    public String getPackageListExcludingSelf() {
        String selfPackage = BoxApplication.instance.getPackageName();
        List<String> packageNames = new ArrayList<>();
        packageNames.addAll(InstalledAppManager.getInstance().getAllPackageNames());
        packageNames.remove(selfPackage);
        return JsonHelper.getInstance().toJsonWithType(packageNames, String.class);
    }

    /**
     * Starts a forced request for all other installed packages, with notification enabled and no
     * callback, so results reach only the queued callbacks and the attached tags.
     */
    public void refreshGames(BoxApplication context) {
        String packageList = getPackageListExcludingSelf();
        requestGames(packageList, null, true, true);
    }
}
