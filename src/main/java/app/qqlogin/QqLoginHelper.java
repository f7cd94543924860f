/*
 * Wraps the Tencent QQ SDK for login, logout and sharing. login stores the caller's
 * QqLoginCallback and a new IUiListener. When the SDK completes, the access token from its JSON is
 * passed to fetchUserInfo to request the unionid, and the callback then receives success, cancel
 * or error before being cleared. Activity results are passed to Tencent.handleResultData through
 * onLoginActivityResult or onShareActivityResult, using the stored listeners. A login clears any
 * pending share listener.
 */
package app.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.json.JsonHelper;
import app.util.LogUtils;
import app.util.PrefsBase;
import app.util.ToastUtil;
import app.common.service.net.response.AppInstaller;
import app.common.service.net.response.callback.ErrorCallback;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.response.callback.ResponseListener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.QQLoginBean;
import com.zenneto.lib.application.LibApplication;

public class QqLoginHelper extends PrefsBase {

    public static final String SCOPE = "all";
    /**
     * Created once in the constructor; every login, share and logout call goes through it.
     */
    public Tencent tencent = null;
    public IUiListener loginListener = null;
    public ShareListener shareListener = null;

    public static volatile QqLoginHelper INSTANCE;
    /**
     * Current login callback; set by login and nulled after the first result, so later events from
     * the same listener are ignored.
     */
    public QqLoginCallback callback;

    public QqLoginHelper() {
        // The authority string is built from the package name plus ".fileProvider".
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", LibApplication.instance,LibApplication.instance.getPackageName() + ".fileProvider");

        // Logs only whether a token exists, not its value.
        LogUtils.logInfo("mTencent.getAccessToken()",tencent.getAccessToken() != null ? "***" : "null");
        LogUtils.logInfo("mTencent.getAccessToken()",tencent.getExpiresIn());
    }

    public static QqLoginHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (QqLoginHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new QqLoginHelper();
                }
            }
        }
        return INSTANCE;
    }

    public void login(Activity activity, QqLoginCallback callback) {
        // When QQ is missing, returns without calling the callback; the user sees only the toast
        // shown by isQQInstalled.
        if (!isQQInstalled(activity)) {
            return;
        }
        // Drops any pending share listener, so onShareActivityResult does nothing while a login is
        // in progress.
        shareListener = null;
        this.callback = callback;
        final IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object obj) {
                String jsonStr = obj.toString();
                // The SDK result is turned into a string and parsed as QQLoginBean to get
                // access_token and openid.
                final QQLoginBean loginBean = JsonHelper.getInstance().parseObjectNullable(jsonStr, QQLoginBean.class);
                fetchUserInfo(loginBean.access_token, new RequestCallback<QQLoginBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<QQLoginBean> responseBean) {
                        if (QqLoginHelper.this.callback != null) {
                            // Combines the token and openid from the SDK result with the unionid
                            // from the second request.
                            QqLoginHelper.this.callback.onLoginSuccess(loginBean.access_token, loginBean.openid, responseBean.data.unionid);
                            QqLoginHelper.this.callback = null;
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<QQLoginBean> responseBean) {
                        // A failed unionid lookup is reported as a login error, through the same
                        // path as an SDK error.
                        onError(null);
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                if (QqLoginHelper.this.callback != null) {
                    QqLoginHelper.this.callback.onLoginError();
                    QqLoginHelper.this.callback = null;
                }
            }

            @Override
            public void onCancel() {
                if (QqLoginHelper.this.callback != null) {
                    QqLoginHelper.this.callback.onLoginCancel();
                    QqLoginHelper.this.callback = null;
                }
            }
        };
        this.loginListener = listener;
        if (this.loginListener != null) {
            this.tencent.login(activity, SCOPE, this.loginListener);
        }
    }

    public void logout() {
        tencent.logout(LibApplication.instance);
    }

    public void share(Activity activity, Bundle bundle, boolean isQzone, ShareListener listener) {
        if (!isQQInstalled(activity)) {
            return;
        }
        // Stored so that onShareActivityResult can deliver the result to it; isQzone chooses Qzone
        // instead of a QQ chat.
        this.shareListener = listener;
        if (isQzone) {
            tencent.shareToQzone(activity, bundle, shareListener);
        } else {
            tencent.shareToQQ(activity, bundle, shareListener);
        }
    }

    public boolean isQQInstalled(Context context) {
        // Shows the not-installed toast as a side effect every time it returns false.
        if (tencent.isQQInstalled(context)) {
            return true;
        } else {
            ToastUtil.getInstance().showResource(R.string.toast_qq_not_install);
            return false;
        }
    }

    public IUiListener getShareListener() {
        return shareListener;
    }

    public IUiListener getLoginListener() {
        return loginListener;
    }

    /**
     * 请求qq接口,获取openid
     * https://graph.qq.com/oauth2.0/me?access_token=ACCESS_TOKEN&unionid=1
     *
     * @param listener
     */
    public void fetchUserInfo(String accessToken, final ResponseListener<QQLoginBean> listener) {
        // unionid=1 asks for the unionid in the reply, and fmt=json asks for a JSON body.
        String url = String.format("https://graph.qq.com/oauth2.0/me?access_token=%s&unionid=1&fmt=json", accessToken);
        AppInstaller.getInstance().get2(url, false, new ErrorCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onFailure(null);
            }

            @Override
            public void onMessage(String responseMessage) {
                try {
                    QQLoginBean userInfoBean = JsonHelper.getInstance().parseObjectNullable(responseMessage, QQLoginBean.class);
                    // A reply without a unionid counts as failure, as do parse exceptions and
                    // network errors; each is reported with a null bean.
                    if (userInfoBean == null || userInfoBean.unionid == null) {
                        listener.onFailure(null);
                        return;
                    }
                    // Wraps the parsed bean so the listener receives the same EntityResponseBean
                    // type as for other requests.
                    EntityResponseBean<QQLoginBean> resultBean = new EntityResponseBean<>();
                    resultBean.data = userInfoBean;
                    listener.onSuccess(resultBean);
                } catch (Exception e) {
                    listener.onFailure(null);
                }
            }
        });
    }

    public void onLoginActivityResult(Intent data) {
        // The login listener is kept after delivery; nulling callback inside it is what stops
        // repeated results.
        if (loginListener != null) {
            Tencent.handleResultData(data, loginListener);
        }
    }

    public void onShareActivityResult(Intent data) {
        if (shareListener != null) {
            Tencent.handleResultData(data, shareListener);
            // Cleared after one result, so a later, unrelated activity result is not treated as a
            // share.
            shareListener = null;
        }
    }
}
