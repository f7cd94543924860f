/*
 * Tracks which games the current user has reserved, in a preferences file named per user id, and
 * notifies listeners filed under each game id. A shared instance is created lazily. Its
 * constructor opens the file for the current user, requests the user's reservation records and
 * registers for user login actions. dispatchAction reopens or drops the file as the user changes.
 * reserveGame and saveReservations write the value 1 under game ids and then fire onText for each
 * id. isReserved reads those values back.
 */
package break_.static_.else_.public_.switch_.reserve;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.callback.ActionListener;
import app.callback.loop.TextCallback;
import app.common.service.net.response.callback.RequestCallback;
import app.json.ListenerRegistry;
import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.user.BespeakRecordsRequest;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserGameReserveInfo;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.List;

/**
 * 游戏预约状态管理器，负责用户游戏预约数据的获取、保存与状态变更
 */
public class GameReserveManager extends ListenerRegistry<TextCallback> implements ActionListener, TextCallback {

    public static final String PREFS_NAME = "game_reserve"; // 预约偏好设置文件名
    public static volatile GameReserveManager instance;
    /**
     * The application context, so the singleton holds no reference to an activity.
     */
    public Context context;
    /**
     * Maps game id to 1 when reserved; null after any non-login action.
     */
    public SharedPreferences prefs; // 存储预约游戏数据
    /**
     * True only after a reservation request has succeeded for the current file; reset on every
     * user action.
     */
    public boolean loaded; // 数据是否已加载

    public GameReserveManager() {
        context = BoxApplication.instance;
        // The file must be open before the fetch so its success callback has somewhere to save;
        // the user listener is registered last.
        dispatchAction(UserManager.ACTION_LOGIN);
        fetchReservedGames();
        UserManager.getInstance().addListener(this);
    }

    public static GameReserveManager getInstance() {
        if (instance == null) {
            synchronized (GameReserveManager.class) {
                if (instance == null) {
                    instance = new GameReserveManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void dispatchAction(int type) {
        loaded = false;
        if (UserManager.ACTION_LOGIN == type) {
            prefs = context.getSharedPreferences("game_reserve_" + UserManager.getInstance().getUserId(), Context.MODE_PRIVATE);
        } else {
            // With prefs null, isReserved returns false and saveReservations writes nothing until
            // login or reserveGame reopens it.
            prefs = null;
        }
    }

    @Override
    public void onText(final String gameId) {
        // Only listeners registered under this game id are notified.
        execuRunnable(getList(gameId), new BroadcastTask<TextCallback>() {
            @Override
            public void run(TextCallback listener) {
                listener.onText(gameId);
            }
        });
    }

    // 检查游戏是否已预约
    public boolean isReserved(boolean check, String gameId) {
        if (!check) {
            return false;
        }
        if (prefs == null) {
            return false;
        }
        // A missing key reads as 0, so only a stored 1 counts as reserved.
        int status = prefs.getInt(gameId, 0);
        return status == 1;
    }

    // 获取预约游戏数据
    public void fetchReservedGames() {
        // When logged out no request is sent and loaded stays false.
        if (UserManager.getInstance().isLoggedIn()) {
            BespeakRecordsRequest request = new BespeakRecordsRequest();

            request.setCallback(new RequestCallback<List<UserGameReserveInfo>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<UserGameReserveInfo>> response) {
                    super.onSuccess(response);
                    // Set even for an empty result, in which case saveReservations returns without
                    // writing.
                    loaded = true;
                    List<UserGameReserveInfo> bespeakRecords = response.data;
                    saveReservations(bespeakRecords);
                }
            });
            request.execute();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    // 解绑游戏ID对应的监听器
    public void unregisterDownload(DownloadFileBean bean, TextCallback callback) {
        // A null bean or empty game id returns without removing anything.
        if (bean == null||TextUtils.isEmpty(bean.gameId)) {
            return;
        }
        String gameId = bean.gameId;
        removeListener(gameId, callback);
    }

    // 保存预约信息到 SharedPreferences
    public void reserveGame(String gameId) {
        if (prefs == null) {
            // Reopens the current user's file when a non-login action had dropped it.
            prefs = context.getSharedPreferences("game_reserve_" + UserManager.getInstance().getUserId(), Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(gameId, 1).apply();
        onText(gameId);
    }

    public void saveReservations(List<UserGameReserveInfo> reserveInfos) {
        if (!BasePresenter.isListNotEmpty(reserveInfos)) {
            return;
        }
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (UserGameReserveInfo info : reserveInfos) {
            // Entries are only added; ids absent from the server list keep whatever value they
            // had.
            editor.putInt(info.gameId, 1);
        }
        editor.apply();
        // Notified after apply, which updates the in-memory values at once, so listeners calling
        // isReserved already see 1.
        for (UserGameReserveInfo info : reserveInfos) {
            onText(info.gameId);
        }
    }
}
