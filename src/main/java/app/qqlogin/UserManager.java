/*
 * Holds the signed-in user's login record and profile in memory, saves both as JSON in a private
 * SharedPreferences file, and announces changes. On the first getInstance, the login record is
 * restored at once, but the profile is restored on a pooled thread, so profile reads right after
 * startup may still see defaults. Mutators update userInfo in place and call UserInfoNotifier.
 * Login and logout also send ACTION_LOGIN or ACTION_LOGOUT to registered ActionListeners through
 * dispatchAction. Logout clears state after a delay, and showReLogin runs logout and then an app
 * restart.
 */
package app.qqlogin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.BoosterApi;
import app.callback.ActionListener;
import app.format.RealNameAuthUtils;
import app.common.service.ui.nav.UserPageNavigator;
import app.format.ConfigManager;
import app.json.JsonHelper;
import app.json.ListenerRegistry;
import app.time.TimeFormatter;
import app.util.LogUtils;
import app.util.ThreadPools;
import app.util.ToastUtil;
import app.vpn.speed.listener.VpnSpeedStarter;

import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.user.UserAuthBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.bean.user.UserReLoginBean;
import com.zenneto.app.bean.user.UserSpeedTime;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager extends ListenerRegistry<ActionListener> implements ActionListener {
    public static final String TAG = "break";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile UserManager instance;
    public Application app = null;
    public SharedPreferences prefs = null;
    /**
     * Set from the stored token at startup and by onLogin and logout, while isLoggedIn reads the
     * token itself. The two differ during logout's 500 ms delay, when this flag is already false
     * but the token is not yet cleared.
     */
    public boolean isLogin = false;

    /**
     * getUserInfoBean reassigns userInfo only when it is null, and this class never reassigns
     * loginBean. Elsewhere both objects are changed through their own update and clear methods.
     */
    public UserInfoBean userInfo = new UserInfoBean();
    public UserLoginBean loginBean = new UserLoginBean();

    public static String PREF_NAME = "UserManager";
    public static String LOGIN_KEY = "user_login";
    public static String USER_INFO_KEY = "user_info";

    /**
     * Reads BoxApplication.instance, so the first getInstance call must happen after that field is
     * set.
     */
    public UserManager() {
        init(BoxApplication.instance);
    }

    private void init(Application _app) {
        this.app = _app;

        prefs = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // init login
        String loginStr = prefs.getString(LOGIN_KEY, "");
        // The stored login JSON is parsed and merged into loginBean. If the JSON is malformed, the
        // exception is printed and loginBean keeps whatever it held.
        if (!TextUtils.isEmpty(loginStr)) {
            try {
                loginBean.update(new UserLoginBean(new JSONObject(prefs.getString(LOGIN_KEY, ""))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Login state depends only on whether a non-empty token was restored.
        isLogin = !TextUtils.isEmpty(loginBean.userToken);
        // Profile parsing runs off the calling thread. If the parse result is null, userInfo keeps
        // its defaults.
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                String infoStr = prefs.getString(USER_INFO_KEY, "");
                UserInfoBean infoBean = (UserInfoBean) JsonHelper.getInstance().parseObjectNullable(infoStr, UserInfoBean.class);
                if (infoBean != null) {
                    userInfo.update(infoBean);
                }
            }
        });
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the null check
     * is repeated inside it.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginBean.userToken);
    }

    public String getAccountId() {
        return userInfo == null ? "" : String.valueOf(userInfo.accountId);
    }

    public String getHeadIcon() {
        return userInfo == null ? "" : userInfo.headIcon;
    }

    public String getPhone() {
        return userInfo == null ? "" : userInfo.phone;
    }

    public String getNickName() {
        return userInfo == null ? "" : userInfo.nickName;
    }

    public String getRealName() {
        return userInfo == null ? "" : userInfo.realName;
    }

    public String getIdCard() {
        return userInfo == null ? "" : userInfo.idCard;
    }

    /**
     * @return true 已实名认证， false 未进行实名认证
     */
    public boolean hasRealNameAuth() {
        return this.userInfo.hasRealNameAuth();
    }

    /**
     * @return true 已修改过实名认证 false 未修改过实名认证
     */
    public boolean hasRealNameAuthModified() {
        return this.userInfo.hasRealNameAuthModified();
    }

    /**
     * Delegates to isVipValid on the live profile, which can also rewrite an expired VIP flag in
     * that profile.
     */
    public boolean isVip() {
        return isVipValid(getUserInfoBean());
    }

    /**
     * 是否充值的VIP
     *
     * @return true 充值vip  false 非充值vip
     */
    public boolean isRechargeVip() {
        // Needs an unexpired VIP and rechargeVip equal to 1.
        return isVip() && getUserInfoBean().rechargeVip == 1;
    }

    /**
     * 是否展示防沉迷
     *
     * @return true 展示
     */
    public boolean isShowAntiAddiction() {
        return this.userInfo.isShowAntiAddiction();
    }

    public boolean isShowDownloadLimit() {
        return this.userInfo.isShowDownloadLimit();
    }

    /**
     * True for a valid VIP, or for a non-VIP with any remaining speed time above zero.
     */
    public boolean canTranslate() {
        return isVip() || (getRemainSpeedTime() > 0);
    }

    public int getRemainSpeedTime() {
        return this.userInfo.remainSpeedTime;
    }

    public UserLoginBean getLoginBeanValue() {
        return loginBean;
    }

    public int getAge() {
        return userInfo == null ? 0 : userInfo.age;
    }

    public String getUserId() {
        return getLoginBeanValue() == null ? "" : loginBean.userId;
    }

    public String getUserToken() {
        return loginBean.userToken;
    }

    public String getInviteCode() {
        return userInfo.inviteCode;
    }

    /**
     * Logs the profile on every call. If userInfo is null, it is replaced with an empty bean
     * before being returned.
     */
    public UserInfoBean getUserInfoBean() {
        LogUtils.logInfo(TAG,"mUserInfoBean",userInfo);
        if (userInfo == null)
            userInfo = new UserInfoBean();
        return userInfo;
    }

    public void setRemainSpeedTime(int remainSpeedTime) {
        this.userInfo.remainSpeedTime = remainSpeedTime;
    }

    /**
     * The incoming count is multiplied by 60 before it is stored, so 5 becomes 300. saveSpeedTime
     * only updates memory and notifies, so nothing reaches preferences.
     */
    public void updateSpeedTime(int remainSpeedTime, int dayTaskAllFinish) {
        UserSpeedTime speedTime = new UserSpeedTime();
        speedTime.remainSpeedTime = remainSpeedTime * 60;
        speedTime.dayTaskAllFinish = dayTaskAllFinish;
        saveSpeedTime(speedTime);
    }

    /**
     * Marks the user logged in and saves the bean before sending ACTION_LOGIN.
     */
    public void onLogin(UserLoginBean bean) {
        isLogin = true;
        saveLoginBean(bean);
        dispatchAction(ACTION_LOGIN);
    }

    /**
     * The reason string goes into the bean's time field. mType is not set here, unlike in
     * showReLogin.
     */
    public UserReLoginBean createReLoginBean(String reason) {
        UserReLoginBean bean = new UserReLoginBean();
        bean.time = reason;
        bean.nickName = getNickName();
        return bean;
    }

    /**
     * Some steps run at once: the flag, the QQ logout, stopping a running VPN, and clearing the
     * API helper cache. The in-memory beans, stored JSON and profile notification change only 500
     * ms later, on the UI thread.
     */
    public void logout() {
        isLogin = false;
        QqLoginHelper.getInstance().logout();

        if (VpnSpeedStarter.getInstance().isRunning()) {
            BoxApplication.instance.stopScreenShot();
            VPNStatusHelper.sendVPNHasStopNow(app);
        }
        BoosterApi.clearHelperCache();
        BoxApplication.instance.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                // ACTION_LOGOUT is sent after the token is cleared and before the profile is
                // cleared.
                loginBean.clear();
                dispatchAction(ACTION_LOGOUT);
                userInfo.clear();
                // Both keys are reset to empty strings. init skips restoring the login record when
                // its string is empty.
                prefs.edit().putString(LOGIN_KEY, "").putString(USER_INFO_KEY, "").apply();
                UserInfoNotifier.getInstance().onUserInfo(userInfo);
            }
        }, 500L);
    }

    /**
     * Merges the bean into the existing loginBean, then saves the merged result, not the argument
     * alone.
     */
    public void saveLoginBean(UserLoginBean bean) {
        loginBean.update(bean);
        prefs.edit().putString(LOGIN_KEY, JsonHelper.getInstance().toJsonWithType(loginBean, UserLoginBean.class)).apply();
    }

    /**
     * Every profile save sets firstLogin to 0 in memory only. This method does not rewrite the
     * stored login JSON.
     */
    public void saveUserInfo(UserInfoBean bean) {
        loginBean.firstLogin = 0;
        userInfo.update(bean);
        prefs.edit().putString(USER_INFO_KEY, JsonHelper.getInstance().toJsonWithType(userInfo, UserInfoBean.class)).apply();
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 绑定邀请人成功，修改 bindInviter = 1
     */
    public void bindInviterSuccess() {
        // Sets the flag, saves the whole profile and notifies observers, so isBindInviter returns
        // true right away.
        userInfo.bindInviter = 1;
        prefs.edit().putString(USER_INFO_KEY, JsonHelper.getInstance().toJsonWithType(userInfo, UserInfoBean.class)).apply();
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 是否绑定邀请人
     *
     * @return true ：已绑定， false 未绑定
     */
    public boolean isBindInviter() {
        return userInfo.bindInviter == 1;
    }

    /**
     * 是否绑定手机号
     *
     * @return true bindPhone == 1
     */
    public boolean isBindPhone() {
        return loginBean.bindPhone == 1;
    }

    /**
     * Updates memory and notifies observers. Nothing is written to preferences.
     */
    public void saveSpeedTime(UserSpeedTime bean) {
        userInfo.update(bean);
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 是否第一次登录
     *
     * @return true 第一次登录
     */
    public boolean isFirstLogin() {
        return loginBean.firstLogin == 1;
    }

    /**
     * 是否完成每日任务
     *
     * @return true 完成每日任务
     */
    public boolean hasFinishedDayTask() {
        return getUserInfoBean().dayTaskAllFinish > 0;
    }

    /**
     * 是否有优惠券
     */
    public void setDiscountCoupons(int hasDiscountCoupons) {
        // Memory only; the value is not saved to preferences.
        userInfo.hasDiscountCoupons = hasDiscountCoupons;
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 检查登陆状态
     *
     * @param message   未登录时的提示，为空时使用默认提示
     * @param loginZero 传给登录页的参数
     */
    public boolean checkLogin(String message, Boolean loginZero) {
        //未登录(userToken为空)，返回false
        if (!isLoggedIn()) {
            // An empty or null message falls back to the default string resource. The login page
            // opens with an empty first argument and receives loginZero unchanged.
            if (TextUtils.isEmpty(message))
                message = app.getString(R.string.toast_not_login_2_action);
            ToastUtil.getInstance().showMessage(message);
            UserPageNavigator.openOauthLogin(app, "", loginZero);
            return false;
        }

        //已登录 返回true
        return true;
    }

    /**
     * 判断Vip是否有效
     */
    public static boolean isVipValid(UserInfoBean userInfoBean) {
        // Only isVip == 2 counts as VIP. Once the current epoch millis pass endTime, the bean's
        // isVip becomes 1, so later checks return false at once. For example, an endTime one
        // second in the past returns false and leaves isVip at 1.
        if (2 == userInfoBean.isVip) {
            long now = System.currentTimeMillis();
            if (now > userInfoBean.endTime) {
                // vip 过期
                userInfoBean.isVip = 1;
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 once endTime has passed. Otherwise the remaining milliseconds go to
     * TimeFormatter.getDayNumber to get a day count.
     */
    public int getVipRemainDays(UserInfoBean userInfoBean) {
        long now = System.currentTimeMillis();
        int days = 0;
        if (now < userInfoBean.endTime) {
            long len = userInfoBean.endTime - System.currentTimeMillis();
            days = TimeFormatter.getInstance().getDayNumber(len);
        }
        return days;
    }

    /**
     * Empty arguments keep the current values. saveUserInfo then saves the profile, passing
     * userInfo to its own update, and notifies observers.
     */
    public void updateHeadAndNick(String headIcon, String nickName, int nickModifyStatus) {
        if (!TextUtils.isEmpty(headIcon))
            userInfo.headIcon = headIcon;

        if (!TextUtils.isEmpty(nickName))
            userInfo.setNickName(nickName, nickModifyStatus);
        saveUserInfo(userInfo);
    }

    /**
     * A null bean is ignored. The name and ID card go through the RealNameAuthUtils filters before
     * they are stored, and everything is saved through saveUserInfo.
     */
    public void updateAuth(UserAuthBean authBean) {
        if (authBean != null) {
            userInfo.antiAddictionStatus = authBean.antiAddictionStatus;
            userInfo.realName = RealNameAuthUtils.filterRealName(authBean.realName);
            userInfo.idCard = RealNameAuthUtils.filterIdCard(authBean.idCard);
            userInfo.realNameAuthStatus = authBean.realNameAuthStatus;
            userInfo.realNameAuthUpdateTimes = authBean.realNameAuthUpdateTimes;
            userInfo.downloadLimitStatus = authBean.downloadLimitStatus;
            saveUserInfo(userInfo);
        }
    }

    /**
     * 消耗一次翻译次数
     *
     * @param consumePaidTranslateTimes 如果为true，清空全部翻译次数，否则消耗一次（优先消耗免费次数）
     */
    public int consumeTranslateTimes(boolean consumePaidTranslateTimes) {
        int freeRemainTranslateTimes = getFreeRemainingTranslateTimes();
        int paidRemainTranslateTimes = getRemainingTranslateTimes();
        // With false, free 2 and paid 5 become free 1 and paid 5, returning 6; free 0 and paid 5
        // become paid 4, returning 4. With true, both become 0 and the call returns 0.
        if (consumePaidTranslateTimes) {
            freeRemainTranslateTimes = 0;
            paidRemainTranslateTimes = 0;
        } else {
            if (freeRemainTranslateTimes > 0) {
                freeRemainTranslateTimes--;
            } else {
                paidRemainTranslateTimes--;
            }
        }
        // The free count goes through updateFreeTime and the paid count through the int overload
        // of update. Observers are notified, but nothing is saved to preferences.
        userInfo.updateFreeTime(freeRemainTranslateTimes);
        userInfo.update(paidRemainTranslateTimes);
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
        return freeRemainTranslateTimes + paidRemainTranslateTimes;
    }

    /**
     * 获取总的剩余翻译次数
     */
    public int getTotalTranslateTimes() {
        return getFreeRemainingTranslateTimes() + getRemainingTranslateTimes();
    }

    /**
     * 获取付费剩余翻译次数
     */
    public int getRemainingTranslateTimes() {
        return userInfo.remainingTranslateTimes;
    }

    /**
     * 获取免费剩余翻译次数
     */
    public int getFreeRemainingTranslateTimes() {
        return userInfo.freeRemainingTranslateTimes;
    }

    /**
     * 是否还有剩余翻译次数
     */
    public boolean hasRemainingTranslate() {
        return getTotalTranslateTimes() > 0;
    }

    public boolean canUseFeature() {
        boolean isSinicisationOcrEnabled = ConfigManager.getInstance().isSinicizationOcrEnabled();

        // Returns false whenever OCR is off in config. With OCR on, the free-distinguish flag
        // allows use outright. Without that flag, use is allowed only once free translate times
        // reach 0 or below.
        if (isSinicisationOcrEnabled) {
            boolean isFreeSinicizationEnabled = ConfigManager.getInstance().isFreeSinicizationDistinguishTypeEnabled();
            int freeRemainTimes = getFreeRemainingTranslateTimes();
            if (isFreeSinicizationEnabled) {
                return true;
            } else {
                return freeRemainTimes <= 0;
            }
        }
        return false;
    }

    public void forceReLogin(boolean isForbidden, String reason) {
        int mType = 0;
        // Always uses type 0.
        showReLogin(isForbidden, reason, mType);
    }

    public void showReLogin(boolean isForbidden, String reason, int mType) {
        // Does nothing unless isLogin is true. The re-login bean, including the nickname, is built
        // before logout, and then the app restarts to its main screen.
        if (isLogin) {
            UserReLoginBean reLoginBean = new UserReLoginBean();
            reLoginBean.time = reason;
            reLoginBean.nickName = getNickName();
            reLoginBean.mType = mType;
            logout();
            BoxApplication.instance.restartToMain(isForbidden, reLoginBean);
        }
    }

    /**
     * Action ids sent to ActionListeners through dispatchAction.
     */
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_LOGOUT = 3;

    @Override
    public void dispatchAction(final int actionId) {
        // Sends the id to the registered listeners through execuRunnable.
        execuRunnable(mListeners, new BroadcastTask<ActionListener>() {
            @Override
            public void run(ActionListener listener) {
                listener.dispatchAction(actionId);
            }
        });
    }
}
