/*
 * Builds an encrypted login token from an access token and an operator token, and reports the
 * outcome through AuthLoginTask's singleton callbacks, not through a listener of its own. A
 * process-wide singleton holds the context and encryption key, which init must set first.
 * getOneKeyLoginStatus splits the access token into a one-character prefix and the remainder and
 * clears the ToolUtils cache. requestOneKeyToken then builds a JSON payload, AES-encrypts it with
 * a key derived from encryptKey, Base64-encodes it and prepends the same "A"-prefixed layout that
 * AuthLoginTask.buildLoginToken uses. When isFinish is true, the activity held by
 * ShanYanOneKeyActivity.r is finished.
 */
package app.http.keywords;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import onekey.login.core.util.AesUtil;
import onekey.login.core.util.AppLogger;
import onekey.login.core.util.IdPrefs;
import onekey.login.core.util.LoginUtils;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Results appear only if AuthLoginTask.setListener has been given a listener, since every outcome
 * here goes through AuthLoginTask.getInstance().
 */
public class OneKeyLoginTask {

    public Context context;
    public String encryptKey;

    /**
     * volatile for the double-checked creation in getInstance.
     */
    public static volatile OneKeyLoginTask instance;

    public static OneKeyLoginTask getInstance() {
        if (instance == null) {
            // The lock is the AuthLoginTask class object, the same one AuthLoginTask.getInstance
            // uses, so first creation of either singleton waits on the other.
            synchronized (AuthLoginTask.class) {
                if (instance == null) {
                    instance = new OneKeyLoginTask();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化任务管理器
     *
     * @param context   应用上下文
     * @param encryptKey 加密密钥
     */
    public void init(Context context, String encryptKey) {
        this.context = context;
        this.encryptKey = encryptKey;
    }

    /**
     * 获取一键登录状态并请求token
     *
     * @param operator      运营商类型
     * @param accessToken   token字符串（第1位是前缀，后面是实际token）
     * @param operatorToken 运营商token
     * @param isFinish      是否关闭授权页
     */
    public void getOneKeyLoginStatus(String operator, String accessToken, String operatorToken, boolean isFinish, long authTimeMillis, long authTimeMillis2) {
        AppLogger.logDebug("ProcessShanYanLogger", "_getOneKeyLoginStatus_isFinish=" + isFinish);

        // Non-emptiness guarantees substring(0, 1) has a character to take; for example, "2abc"
        // gives prefix "2" and remainder "abc". When LoginUtils.isNotEmpty rejects the token,
        // error 1014 is reported instead and no cache is cleared.
        if (LoginUtils.isNotEmpty(accessToken)) {
            // 解析access token: 第1位是前缀，后面是实际token
            String tkPrefix = accessToken.substring(0, 1);
            String actualToken = accessToken.substring(1);

            // 清除缓存
            ToolUtils.clearCache(context);

            // 请求token
            requestOneKeyToken(tkPrefix, operator, actualToken, operatorToken, isFinish, authTimeMillis, authTimeMillis2);
        } else {
            // token为空，返回错误信息
            AuthLoginTask.getInstance().onAuthError(1014, operator,
                    LoginUtils.buildErrorInfo(1014, "accessToken为空", "getOneKeyLoginStatus--accessToken为空"),
                    3, "1014", "accessToken为空",
                    SystemClock.uptimeMillis(), authTimeMillis, authTimeMillis2);
        }
    }

    /**
     * 请求一键登录token
     *
     * @param tkPrefix      token前缀（1位）
     * @param operator      运营商类型
     * @param mOpToken      运营商token
     * @param accessToken   access token
     * @param isFinish      是否关闭授权页
     */
    private void requestOneKeyToken(String tkPrefix, String operator, String mOpToken, String accessToken, boolean isFinish, long authTimeMillis, long authTimeMillis2) {
        // Every callback from this request reports this uptime as its first time value.
        final long opStartElapsed = SystemClock.uptimeMillis();

        try {
            String appid = IdPrefs.getString(context, "appId", "");
            String accountFlag = IdPrefs.getString(context, "accountFlag", "");
            JSONObject json = new JSONObject();
            json.put("ap", appid);
            // tk gets the third argument, which getOneKeyLoginStatus fills with the access token
            // minus its prefix, and au gets the operatorToken argument.
            json.put("tk", mOpToken);
            json.put("au", accessToken);
            json.put("dd", IdPrefs.getString(context, "DID", ""));
            json.put("ud", IdPrefs.getString(context, "uuid", ""));
            json.put("vs", "2.3.4.3");
            json.put("tp", "0");

            // 前缀为 2 时添加 nlt 参数
            if ("2".equals(tkPrefix)) {
                json.put("nlt", "1");
            }

            // The derived string is split as in AuthLoginTask: the first 16 characters are the key
            // and the rest the IV, and fewer than 16 characters throws, which is reported as 1014.
            String n = AesUtil.deriveKey(this.encryptKey);
            String c = n.substring(0, 16);
            String i = n.substring(16);
            byte[] src = json.toString().getBytes("utf-8");
            byte[] encrypted = AesUtil.encrypt(src, c, i);
            String jsonBase64 = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

            // For example, prefix "2", flag "1" and appId "abc" give "A2abc-<base64>"; any other
            // flag drops the app id, giving "A2-<base64>".
            String token;
            if (LoginUtils.isNotEmpty(accountFlag)) {
                if ("1".equals(accountFlag)) {
                    token = "A" + tkPrefix + appid + "-" + jsonBase64;
                } else {
                    token = "A" + tkPrefix + "-" + jsonBase64;
                }
            } else {
                token = "A" + tkPrefix + "-" + jsonBase64;
            }

            JSONObject dataJson = new JSONObject();
            dataJson.put("token", token);

            // 关闭授权页
            if (isFinish) {
                // Unlike AuthLoginTask.buildLoginToken, the page here is finished before the
                // success callback runs.
                finishAuthActivity();
            }

            String finalToken = dataJson.toString();
            IdPrefs.putLong(context, "timeend", 0L);
            // Success goes out with code 1000, the operator in the msg slot and the tk value in
            // the operator slot.
            AuthLoginTask.getInstance().onTokenResult(1000, operator, finalToken, mOpToken, opStartElapsed, authTimeMillis, authTimeMillis2);

        } catch (Exception e) {
            e.printStackTrace();
            // The page is also finished on failure, before the error is reported.
            if (isFinish) {
                finishAuthActivity();
            }
            AppLogger.logError("ExceptionShanYanTask", "getMobileNum Exception_e=", e);
            AuthLoginTask.getInstance().onAuthError(1014, operator,
                    LoginUtils.buildErrorInfo(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString()),
                    3, "1014", e.getClass().getSimpleName(),
                    opStartElapsed, authTimeMillis, authTimeMillis2);
        }
    }

    /**
     * 关闭授权页面
     */
    private void finishAuthActivity() {
        // The static weak reference may be null, or cleared once the activity is collected; in
        // both cases finish() is skipped.
        WeakReference<ShanYanOneKeyActivity> activityRef = ShanYanOneKeyActivity.r;
        if (activityRef != null && activityRef.get() != null) {
            ShanYanOneKeyActivity.r.get().finish();
        }
    }
}
