package app.vpn.speed.listener;

import android.app.Activity;
import android.text.TextUtils;

import app.api.BoosterApi;
import app.format.ConfigManager;
import app.json.JsonHelper;
import app.main.data.store.VpnDataStore;
import app.qqlogin.UserManager;
import app.common.service.net.response.callback.RequestCallback;
import app.util.LogUtils;
import app.util.ToastUtil;
import break_.static_.else_.throw_.try_.constant.ApiUrls;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNTempHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.ss.android.ui.VPNActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.widget.game.speed.GameSpeedTwoChannelLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

/**
 * Singleton that starts game acceleration. It fetches speed auth for a mapping id, fills in the
 * VPN data bean and opens the VPN activity.
 */
public class VpnSpeedStarter extends VPNTempHelper {
    public static final String TAG = "super";
    public static volatile VpnSpeedStarter sInstance;

    public static VpnSpeedStarter getInstance() {
        if (sInstance == null) {
            synchronized (VpnSpeedStarter.class) {
                if (sInstance == null) {
                    sInstance = new VpnSpeedStarter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Rebuilds the game bean from the JSON kept in tempJsonString. Any exception, including having
     * no current data bean, returns null.
     */
    public GameSpeedCCBean parseSpeedGameCC() {
        try {
            return (GameSpeedCCBean) JsonHelper.getInstance().parseObjectNullable(getVPNDataBean().tempJsonString, GameSpeedCCBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isAssistToolSpeed() {
        VPNDataBean vpnDataBean = getVPNDataBean();
        return vpnDataBean != null && vpnDataBean.isAssistToolSpeed;
    }

    /**
     * True only when the VPN is running for this exact game id and assist id.
     */
    public boolean isSameGame(String gameId, int assistId) {
        return getInstance().isRunning() && getInstance().getGameId().equals(gameId)
                && getInstance().getAssistId() == assistId;
    }

    public boolean isSwitchGameSpeed() {
        VPNDataBean vpnDataBean = getVPNDataBean();
        return vpnDataBean != null && vpnDataBean.isSwitchGameSpeed;
    }

    public void unregisterSpeedListener(GameSpeedItemBean bean, OnGameSpeedStatusListener listener) {
        if (bean != null) {
            GameSpeedCCBean speedGame = bean.speedGame;
            // Listeners are keyed by game id, so nothing is removed when the id is missing.
            if (speedGame != null && !TextUtils.isEmpty(speedGame.getGameId())) {
                removeListener(bean.speedGame.getGameId(), listener);
            }
        }
    }

    public void startSpeedVpn(Activity activity, List<String> packageNames, String mappingId, boolean isAssistToolSpeed,
            GameSpeedCCBean bean) {
        // The whole bean is serialised to JSON and carried as tempJsonString, so parseSpeedGameCC
        // can rebuild it later.
        startVPN(activity, bean.packageName, packageNames, String.valueOf(bean.getGameId()), mappingId, bean.assistId,
                bean.name, isAssistToolSpeed, bean.isSwitchGame, JsonHelper.getInstance().toJson(bean));
    }

    @Override
    public boolean isConnectNoTelnet() {
        // Connecting without the telnet check is the inverse of the telnet setting.
        return !ConfigManager.getInstance().isTelnetOn();
    }

    @Override
    public void startVPN(Activity activity, String packageName, List<String> packageNames, String gameId,
            String mappingId, int assistId, String name, boolean isAssistToolSpeed, boolean isSwitchGame,
            String tempJsonString) {
        // When not logged in, no request is made and the previous data bean is discarded.
        if (UserManager.getInstance().isLoggedIn()) {
            WeakReference<Activity> activityReference = new WeakReference<>(activity);
            RequestCallback<VPNDataBean> callback = new RequestCallback<VPNDataBean>() {
                @Override
                public void onSuccess(EntityResponseBean<VPNDataBean> bean) {
                    LogUtils.logInfoMessage("startVPN onSuccess bean packageNames=" + bean.data.packageNames);
                    LogUtils.logInfoMessage("startVPN local packageNames=" + String.valueOf(packageNames));
                    mVPNDataBean = bean.data;
                    mVPNDataBean.packageName = packageName;
                    mVPNDataBean.assistId = assistId;
                    mVPNDataBean.mappingId = mappingId;
                    mVPNDataBean.gameId = gameId;
                    mVPNDataBean.name = name;
                    mVPNDataBean.tempJsonString = tempJsonString;
                    // Local package names are appended to the list the server returned. That list
                    // must be non-null and modifiable.
                    mVPNDataBean.packageNames.addAll(packageNames);
                    // The app itself is routed through the VPN for assist tool and switch game modes
                    if (isAssistToolSpeed) {
                        mVPNDataBean.isAssistToolSpeed = true;
                        mVPNDataBean.packageNames.add(mContext.getPackageName());
                    }
                    if (isSwitchGame) {
                        mVPNDataBean.isSwitchGameSpeed = true;
                        mVPNDataBean.packageNames.add(mContext.getPackageName());
                    }
                    // nextInt(12) gives 0 to 11, so speedPoint falls in 88 to 99.
                    mVPNDataBean.speedPoint = new Random().nextInt(12) + 88;
                    mVPNDataBean.connectNoTelnet = VpnSpeedStarter.getInstance().isConnectNoTelnet();
                    mVPNDataBean.userId = UserManager.getInstance().getUserId();
                    mVPNDataBean.token = UserManager.getInstance().getUserToken();
                    mVPNDataBean.isPrdApi = ApiUrls.isProdEnvironment();
                    mVPNDataBean.channelMode = GameSpeedTwoChannelLayout.getChannelMode();
                    // Every field must be set before these calls, because the store and the activity
                    // take the bean in its current state.
                    VpnDataStore.getInstance().save(mVPNDataBean);
                    VPNActivity.startVpnActivity(mContext, mVPNDataBean);
                    BoxApplication.instance.onSpeedStarted();
                }

                @Override
                public void onFailure(EntityResponseBean<VPNDataBean> bean) {
                    LogUtils.logInfo(TAG, "startVPN", "onFailure");
                    ToastUtil.getInstance().showMessage(bean.msg);
                    // Finishes the calling activity only while it is still referenced and not
                    // already finishing.
                    WeakReference<Activity> reference = activityReference;
                    if (reference != null && reference.get() != null && !activityReference.get().isFinishing()) {
                        activity.finish();
                    }
                }
            };
            // run() is called directly, so the request starts on the calling thread rather than a
            // new one.
            new Runnable() {
                @Override
                public void run() {
                    BoosterApi.getVpnDataByMappingId(mappingId, callback);
                }
            }.run();
        } else {
            mVPNDataBean = null;
        }
    }
}
