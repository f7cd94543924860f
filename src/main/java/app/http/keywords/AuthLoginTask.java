/*
 * Runs a one-click login through a process-wide singleton that holds the context, the CMCC auth
 * helper, the encryption key and a single listener, all set by init and setListener before use.
 * startOpenLoginAuth atomically claims the shared AuthState.isFinished flag and, on the given
 * executor, takes a branch per operator. CUCC and CTCC check stored credentials and hand off to
 * TokenUtils.requestToken, while any other value calls the helper's loginAuth. A CMCC response
 * with code 103000 and a token is wrapped into an encrypted, Base64 login token and delivered
 * through onTokenResult, and failures go to onAuthError. openLoginAuth records the page-open times
 * and reports them, or reports 1031 while the flag is held.
 */
package app.http.keywords;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import onekey.login.core.AuthState;
import onekey.login.core.util.AesUtil;
import onekey.login.core.util.AppLogger;
import onekey.login.core.util.IdPrefs;
import onekey.login.core.util.LoginUtils;
import onekey.login.core.util.SdkStatus;
import onekey.login.core.util.TokenUtils;
import onekey.login.core.report.AuthManager;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * 登录认证任务管理类
 * 负责处理移动、联通、电信三大运营商的登录认证流程
 */
public class AuthLoginTask {

    /**
     * 认证结果监听器接口
     */
    public interface AuthListener {
        /**
         * As called in this file, msg carries the operator name, token carries the {"token": ...}
         * JSON string, and the operator slot carries the raw operator token; the three longs are
         * clock readings the caller captured.
         */
        void onSuccess(int code, String msg, String token, String operator, long elapsedRealtime, long uptimeMillis, long currentTimeMillis);

        /**
         * Invoked once at the start of every run that startOpenLoginAuth actually schedules,
         * before any operator branch sends a request.
         */
        void onCancel();

        /**
         * Callers in this file pass the operator name in msg, the string from
         * LoginUtils.buildErrorInfo in token, 3 or 4 in expired, the numeric code as a string in
         * dismiss, and a short reason or exception class name in errorMsg.
         */
        void onError(int code, String msg, String token, int expired, String dismiss, String errorMsg, long elapsedRealtime, long uptimeMillis, long currentTimeMillis);
    }

    /**
     * Set by init; every branch reads stored settings through it, and openLoginAuth treats null as
     * not initialised.
     */
    public Context context;
    /**
     * Used by the CMCC branch for setOverTime and loginAuth, and by every CMCC outcome to close
     * the auth page when isFinish is true; if it is null, the CMCC branch throws and the run ends
     * in error 1014.
     */
    public GenAuthnHelper authHelper;
    /**
     * Passed to AesUtil.deriveKey in buildLoginToken, whose result must have at least 16
     * characters because substring(0, 16) otherwise throws and the run reports 1014.
     */
    public String encryptKey;
    /**
     * Only one listener is held; each callback reads this field when it fires, so callbacks are
     * dropped while it is null and go to the new listener after setListener replaces it.
     */
    public AuthListener listener;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile AuthLoginTask instance;
    public static boolean initialized = false;

    /**
     * 获取单例实例
     */
    public static AuthLoginTask getInstance() {
        // The first check avoids locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AuthLoginTask.class) {
                if (instance == null) {
                    instance = new AuthLoginTask();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化任务管理器
     */
    public void init(Context context, GenAuthnHelper authHelper, String encryptKey) {
        // Each call overwrites all three fields with no null checks; it must run before any login,
        // since openLoginAuth tests context and the CMCC branch dereferences authHelper.
        this.context = context;
        this.authHelper = authHelper;
        this.encryptKey = encryptKey;
    }

    /**
     * 设置认证结果监听器
     */
    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    /**
     * 回调认证成功
     */
    public void onTokenResult(int code, String msg, String token, String operator, long elapsedRealtime, long uptimeMillis, long currentTimeMillis) {
        // Both success paths in this document pass code 1000; with no listener the result is
        // discarded without any report.
        if (listener != null) {
            listener.onSuccess(code, msg, token, operator, elapsedRealtime, uptimeMillis, currentTimeMillis);
        }
    }

    /**
     * 回调认证错误
     */
    public void onAuthError(int code, String msg, String token, int expired, String dismiss, String errorMsg,
                            long elapsedRealtime, long uptimeMillis, long currentTimeMillis) {
        if (listener != null) {
            listener.onError(code, msg, token, expired, dismiss, errorMsg, elapsedRealtime, uptimeMillis, currentTimeMillis);
        }
    }

    /**
     * 通知取消一键登录
     */
    private void notifyAuthCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 拉起授权页，未初始化时上报错误
     */
    public void openLoginAuth() {
        // A null context means init has not run; that case calls reportFailure with code 1014 and
        // never reaches the listener.
        if (context != null) {
            // Captured on entry so that the success report and both error callbacks measure from
            // the moment this method was called.
            long uptimeMillis = SystemClock.uptimeMillis();
            long currentTimeMillis = System.currentTimeMillis();
            try {
                AppLogger.logDebug("ProcessShanYanLogger", "openLoginAuthMethod start ");
                // The page opens only when SdkStatus reports ready and AuthState.isFinished is
                // true; startOpenLoginAuth sets the flag to false when it claims a run, so a call
                // during that time takes the 1031 branch.
                if (SdkStatus.isReady(context) && AuthState.isFinished.get()) {
                    // These page-open times are kept in the shared AuthState, not in this object,
                    // so code that reads AuthState can see them.
                    AuthState.openAuthUptime = SystemClock.uptimeMillis();
                    AuthState.openAuthTime = System.currentTimeMillis();
                    AuthManager.getReporter().reportResult(3, null, uptimeMillis, currentTimeMillis);
                    AuthState.authPageFlag = false;
                } else {
                    // Error 1031 passes the current operator as msg and a fresh uptime in the
                    // first time slot, followed by the two entry timestamps.
                    onAuthError(1031, OperatorHelper.getInstance().getOperator(context),
                            LoginUtils.buildErrorInfo(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"),
                            3, "1031", "拉起授权页请求频繁",
                            SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError("ExceptionShanYanTask", "openLoginAuthMethod Exception_e=", e);
                // Any exception from the readiness check or the report becomes error 1014,
                // carrying the exception's simple class name as the reason.
                onAuthError(1014, OperatorHelper.getInstance().getOperator(context),
                        LoginUtils.buildErrorInfo(1014, e.getClass().getSimpleName(),
                                "openLoginAuthMethod--Exception_e=" + e.toString()),
                        3, "1014", e.getClass().getSimpleName(),
                        SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
            }
        } else {
            // Reported straight to the reporter with the operator set to Unknown_Operator and the
            // wall-clock time sent as a decimal string.
            AuthManager.getReporter().reportFailure(1014, "Unknown_Operator", 3, "1", "0",
                    LoginUtils.buildErrorInfo(1014, "未初始化", "未初始化"),
                    "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
        }
    }

    /**
     * 启动一键登录认证
     */
    public void startOpenLoginAuth(ExecutorService executorService, boolean isFinish, String operator, long authTime, long authTimeMillis) {
        // getAndSet(false) tests and claims the flag in one atomic step: of two back-to-back
        // calls, only the first sees true and schedules work, and the second returns with no
        // callback at all.
        if (AuthState.isFinished.getAndSet(false)) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    AuthState.startUptime = SystemClock.uptimeMillis();
                    // Taken right after the shared startUptime; it is the first time value in
                    // every callback this file makes for the run, while authTime and
                    // authTimeMillis are passed through unchanged.
                    final long opStartElapsed = SystemClock.uptimeMillis();
                    try {
                        AppLogger.logDebug("ProcessShanYanLogger", "startOpenLoginAuth isFinish", isFinish);

                        // 通知监听器取消
                        notifyAuthCancel();
                        // A null operator makes the String switch throw, which the catch below
                        // reports as 1014; any value other than CUCC or CTCC, including an empty
                        // string, goes to the CMCC path.
                        switch (operator) {
                            case "CUCC":
                                startCuccLogin(operator, isFinish, opStartElapsed, authTime, authTimeMillis);
                                break;
                            case "CTCC":
                                startCtccLogin(operator, isFinish, opStartElapsed, authTime, authTimeMillis);
                                break;
                            default:
                                launchCmccAuth(operator, isFinish, opStartElapsed, authTime, authTimeMillis);
                                break;
                        }
                    } catch (Exception e) {
                        // Within this file this is the only place the flag is set back to true, so
                        // a failed run does not keep later runs blocked.
                        AuthState.isFinished.getAndSet(true);
                        e.printStackTrace();
                        AppLogger.logError("ExceptionShanYanTask", "startOpenLoginAuth Exception_e=", e);
                        onAuthError(1014,
                                operator,
                                LoginUtils.buildErrorInfo(1014,
                                        e.getClass().getSimpleName(),
                                        "startOpenLoginAuth--Exception_e=" + e.toString()),
                                3,
                                "1014",
                                e.getClass().getSimpleName(),
                                opStartElapsed, authTime, authTimeMillis);
                    }
                }
            });
        }
    }

    /**
     * 获取中国电信的免密码登录token
     */
    private void startCtccLogin(String operator, boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        // All three stored CTCC values must be non-empty; if any is missing, no request is sent
        // and only a result for CTCC is reported, with no listener callback from this method.
        String mobileNum = IdPrefs.getString(context, "ctcc_number", "");
        String mAppid = IdPrefs.getString(context, "ctcc_accessCode", "");
        String mAppKey = IdPrefs.getString(context, "ctcc_gwAuth", "");
        if (LoginUtils.isNotEmpty(mobileNum) && LoginUtils.isNotEmpty(mAppid) && LoginUtils.isNotEmpty(mAppKey)) {
            AuthManager.getReporter().startTimer();
            // The stored accessCode goes in the app-id slot, the number in the mobile slot and
            // gwAuth in the key slot.
            TokenUtils.requestToken(context, "CTCC", mAppid, mobileNum, mAppKey, isFinish, opStartElapsed, authTime, authTimeMillis);
        } else {
            AuthManager.getReporter().reportResult(3, "CTCC", authTime, authTimeMillis);
        }
    }

    /**
     * 获取联通的免密码登录token
     */
    private void startCuccLogin(String operator, boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        // CUCC needs only two stored values; the key slot of requestToken gets an empty string.
        String uniMobile = IdPrefs.getString(context, "cucc_fakeMobile", "");
        String uniAppkey = IdPrefs.getString(context, "cucc_accessCode", "");
        if (LoginUtils.isNotEmpty(uniMobile) && LoginUtils.isNotEmpty(uniAppkey)) {
            AuthManager.getReporter().startTimer();
            TokenUtils.requestToken(context, "CUCC", uniAppkey, uniMobile, "", isFinish, opStartElapsed, authTime, authTimeMillis);
        } else {
            AuthManager.getReporter().reportResult(3, "CUCC", authTime, authTimeMillis);
        }
    }

    /**
     * 启动移动授权页
     */
    private void launchCmccAuth(String operator, boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        // Unlike CUCC and CTCC, the CMCC path has no credential check here and starts the timer
        // unconditionally.
        AuthManager.getReporter().startTimer();
        requestCmccLoginToken(operator, isFinish, opStartElapsed, authTime, authTimeMillis);
    }

    /**
     * 请求移动登录token
     */
    private void requestCmccLoginToken(String operator, boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        // The timeout is stored in seconds with a default of 4, so an unset value gives
        // setOverTime(4000).
        int mType = IdPrefs.getInt(context, "openLoginAuthTimeOut", 4);
        authHelper.setOverTime(mType * 1000);
        // Missing CMCC credentials fall back to empty strings and are still sent, leaving the
        // helper's result code to decide the outcome.
        String appId = IdPrefs.getString(context, "cmccAppid", new String());
        String appKey = IdPrefs.getString(context, "cmccAppkey", new String());
        authHelper.loginAuth(appId, appKey, new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int rCode, JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        if (jsonObject.has("resultCode")) {
                            int resultCode = jsonObject.optInt("resultCode");
                            // Success needs both a token field and code 103000; a token with any
                            // other code, or 103000 without a token field, falls to the error
                            // branches below.
                            if (jsonObject.has("token") && resultCode == 103000) {
                                String token = jsonObject.optString("token");
                                if (LoginUtils.isNotEmpty(token)) {
                                    // The stored cmccSwitch (default 1) picks the marker placed in
                                    // the login token: 1 gives "1" and any other value gives "5".
                                    if (1 == IdPrefs.getInt(context, "cmccSwitch", 1)) {
                                        buildLoginToken(operator, "1", token, isFinish, opStartElapsed, authTime, authTimeMillis);
                                    } else {
                                        buildLoginToken(operator, "5", token, isFinish, opStartElapsed, authTime, authTimeMillis);
                                    }
                                } else {
                                    // An empty token with code 103000 is reported as 1003, and
                                    // this branch leaves the auth page open even when isFinish is
                                    // true.
                                    onAuthError(1003, operator,
                                            LoginUtils.buildErrorInfo(resultCode, TokenUtils.getErrorMsg(jsonObject), "loginAuth()" + jsonObject.toString()),
                                            4, "" + resultCode,
                                            TokenUtils.getErrorMsg(jsonObject), opStartElapsed, authTime, authTimeMillis);
                                }
                            } else {
                                // These five codes are reported as 1007; every other failing code
                                // except 200020 is reported as 1003.
                                if (resultCode == 102101 || resultCode == 102102 || resultCode == 102103
                                        || resultCode == 200025 || resultCode == 102507) {
                                    onAuthError(1007, operator,
                                            LoginUtils.buildErrorInfo(resultCode, TokenUtils.getErrorMsg(jsonObject), "loginAuth()" + jsonObject.toString()),
                                            4, "" + resultCode,
                                            TokenUtils.getErrorMsg(jsonObject), opStartElapsed, authTime, authTimeMillis);
                                    if (isFinish && authHelper != null) {
                                        authHelper.quitAuthActivity();
                                    }
                                } else {
                                    // Code 200020 ends the callback with no listener call and
                                    // leaves the auth page open.
                                    if (resultCode == 200020) {
                                        return;
                                    }
                                    onAuthError(1003, operator,
                                            LoginUtils.buildErrorInfo(resultCode, TokenUtils.getErrorMsg(jsonObject), "loginAuth()" + jsonObject.toString()),
                                            4, "" + resultCode,
                                            TokenUtils.getErrorMsg(jsonObject), opStartElapsed, authTime, authTimeMillis);
                                    if (isFinish && authHelper != null) {
                                        authHelper.quitAuthActivity();
                                    }
                                }
                            }
                        } else {
                            // A response without resultCode is reported as 1003, with the literal
                            // string "1003" in the code slot.
                            onAuthError(1003, operator,
                                    LoginUtils.buildErrorInfo(1003, TokenUtils.getErrorMsg(jsonObject),
                                            "loginAuth()" + jsonObject.toString()), 4, "1003",
                                    TokenUtils.getErrorMsg(jsonObject), opStartElapsed, authTime, authTimeMillis);
                            if (isFinish && authHelper != null) {
                                authHelper.quitAuthActivity();
                            }
                        }
                    } else {
                        // jsonobjec为空
                        onAuthError(1003, operator,
                                LoginUtils.buildErrorInfo(1003, "SDK获取token失败", "SDK获取token失败"),
                                4, "1003", "SDK获取token失败",
                                opStartElapsed, authTime, authTimeMillis);
                        // A null response also closes the page when isFinish is set, as the other
                        // failure branches do.
                        if (isFinish && authHelper != null) {
                            authHelper.quitAuthActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError("ExceptionShanYanTask", "mCMCCLoginMethod--Exception_e=" + e.toString());
                    // Exceptions raised in this callback report 4 in the expired slot; failures
                    // inside buildLoginToken are caught there and report 3.
                    onAuthError(1014, operator,
                            LoginUtils.buildErrorInfo(1014,
                                    e.getClass().getSimpleName(), "mCMCCLoginMethod--Exception_e=" + e.toString()),
                            4, "1014",
                            e.getClass().getSimpleName(), opStartElapsed, authTime, authTimeMillis);
                    if (isFinish && authHelper != null) {
                        authHelper.quitAuthActivity();
                    }
                }
            }
        });
    }

    /**
     * 用移动返回的token生成登录token并回调结果
     */
    private void buildLoginToken(String operator, String msg, String tmpToken,
                                 boolean isFinish, long opStartElapsed, long authTime, long authTimeMillis) {
        try {
            // Both default to empty; an empty appId still yields a token, and appId enters the
            // token string only when accountFlag is "1".
            String appid = IdPrefs.getString(context, "appId", "");
            String accountFlag = IdPrefs.getString(context, "accountFlag", "");
            // The payload keys ap, tk, dd and ud carry the app id, the operator token and the
            // stored DID and uuid, followed by a fixed version string and tp "0".
            JSONObject json = new JSONObject();
            json.put("ap", appid);
            json.put("tk", tmpToken);
            json.put("dd", IdPrefs.getString(context, "DID", ""));
            json.put("ud", IdPrefs.getString(context, "uuid", ""));
            json.put("vs", "2.3.4.3");
            json.put("tp", "0");
            // The derived string is split at index 16: the first 16 characters are the key
            // argument and the rest the IV argument to AesUtil.encrypt.
            String n = AesUtil.deriveKey(this.encryptKey);
            String c = n.substring(0, 16);
            String i = n.substring(16);
            byte[] src = json.toString().getBytes("utf-8");
            byte[] encrypted = AesUtil.encrypt(src, c, i);
            // The URL-safe flag with no padding and no wrapping keeps the ciphertext free of line
            // breaks and padding characters inside the token string.
            String jsonBase64 = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String token;
            // Token layout is "A" + marker + app id (only when accountFlag is exactly "1") + "-" +
            // ciphertext; for example, marker "1", appId "abc" and flag "1" give "A1abc-<base64>",
            // while an empty or "0" flag gives "A1-<base64>".
            if (LoginUtils.isNotEmpty(accountFlag)) {
                if ("1".equals(accountFlag)) {
                    token = "A" + msg + appid + "-" + jsonBase64;
                } else {
                    token = "A" + msg + "-" + jsonBase64;
                }
            } else {
                token = "A" + msg + "-" + jsonBase64;
            }
            JSONObject dataJson = new JSONObject();
            dataJson.put("token", token);
            // timeend is reset to 0 before the success callback is made.
            IdPrefs.putLong(context, "timeend", 0L);
            onTokenResult(1000, operator, dataJson.toString(), tmpToken, opStartElapsed, authTime, authTimeMillis);
            // Here the auth page is closed only after the listener has received the result.
            if (isFinish && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            AppLogger.logError("ExceptionShanYanTask", "getMobileNum Exception_e=", e);
            // Errors here report 3 in the expired slot, unlike the 4 used by the CMCC callback's
            // own branches.
            onAuthError(1014, operator,
                    LoginUtils.buildErrorInfo(1014,
                            e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString()),
                    3, "1014",
                    e.getClass().getSimpleName(), opStartElapsed, authTime, authTimeMillis);
            if (isFinish && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        }
    }
}
