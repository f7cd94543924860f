/*
 * Drives the one-tap phone login through the AppInstaller singleton. initSdk starts it with the
 * application instance and, from inside the init callback, requests phone info and logs both
 * results. preLoginAuth builds the page config with LoginViewFactory, installs it, and opens the
 * auth page. It maps the codes from the cancel and warning listeners to LoginCallback calls,
 * toasts, or closing and releasing the page.
 */
package app.oauth;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.callback.LoginCallback;
import app.http.login.AppInstaller;
import app.http.keywords.PrivacyConfig;
import app.http.listener.CancelListener;
import app.http.listener.RedirectListener;
import app.http.listener.TimeoutListener;
import app.http.listener.WarningListener;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.user.LoginConfigBean;

import org.json.JSONObject;

public class OauthUtils {

    public static final String TAG = "OauthUtils";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile OauthUtils INSTANCE;

    public static OauthUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (OauthUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OauthUtils();
                }
            }
        }
        return INSTANCE;
    }

    //预登录-授权
    public void preLoginAuth(final LoginConfigBean config, final LoginCallback callback) {
        // Passes the application instance, not an Activity, so the resources and TextViews are
        // built against the application context.
        PrivacyConfig privacyConfig = LoginViewFactory.createLoginView(BoxApplication.instance,config, callback);
        // Installs the config before the page is opened below; the second argument is passed as
        // null.
        AppInstaller.getInstance().setPrivacyConfig(privacyConfig, null);
        AppInstaller.getInstance().checkLoginAuthStatus(true, new CancelListener() {
            @Override
            public void onCancel(int code, String result) {
                try {
                    LogUtils.logError(TAG, "getOpenLoginAuthStatus---code = " + code + ",--result =" + result);
                    // Code 1000 maps to callback.onCancel and any other code to onFailure; an
                    // exception thrown by the callback is caught and only printed.
                    if(code!= 1000){
                        callback.onFailure();
                    }else {
                        callback.onCancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new WarningListener() {
            @Override
            public void onWarning(int code, String result) {
                try {
                    LogUtils.logError(TAG, "getOneKeyLoginStatus---code = " + code + ",--result =" + result);
                    // For 1000, the page is closed and released before onError gets the same code
                    // and text. 1011 only shows the cancel toast. Any other code turns loading off
                    // and toasts the innerDesc field parsed from result as JSON; a result that is
                    // not JSON throws into the catch, so no toast appears.
                    if (code == 1000) {
                        AppInstaller.getInstance().closeLoginAuth();
                        AppInstaller.getInstance().releaseLoginAuth();
                        if (null != callback)
                            callback.onError(code,result);
                    } else if (code == 1011) {
                        ToastUtil.getInstance().showResourceText(R.string.toast_login_cancel);
                    } else {
                        AppInstaller.getInstance().setLoadingEnabled(false);
                        ToastUtil.getInstance().show2(new JSONObject(result).optString("innerDesc"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initSdk(){
        AppInstaller.getInstance().init(BoxApplication.instance, "YOUR_ONE_KEY_LOGIN_APP_ID", new TimeoutListener() {
            @Override
            public void onTimeout(int code, String result) {
                LogUtils.logError(TAG, "getInitStatus---code = " + code + ",--result =" + result);
                // The phone-info request is made inside the init callback, so it follows init
                // whatever code init returned.
                AppInstaller.getInstance().checkPhoneInfo(new RedirectListener() {
                    @Override
                    public void onRedirect(int code, String result) {
                        LogUtils.logError(TAG, "getPhoneInfoStatus---code = " + code + ",--result =" + result);
                    }
                });
            }
        });
    }
}
