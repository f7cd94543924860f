package app.http.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.http.keywords.AuthLoginTask;
import app.http.keywords.ConfigManager;
import app.http.keywords.OneKeyLoginTask;
import app.http.keywords.OperatorHelper;
import app.http.keywords.PrivacyConfig;
import app.http.listener.CancelListener;
import app.http.listener.RedirectListener;
import app.http.listener.TimeoutListener;
import app.http.listener.WarningListener;
import onekey.login.core.AuthState;
import onekey.login.core.util.IdPrefs;
import onekey.login.core.util.LoginUtils;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.gen.sdk.auth.GenAuthnHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.onekey.Carrier;

/**
 * Stands in for the one-key login SDK's (Shanyan) manager. init, the number prefetch and the auth
 * page follow the SDK's result codes (1022 init/prefetch done, 1023 no usable SIM, 1000 page open
 * and token ready, 1011 user cancelled); the token itself is made by the SDK's own AuthLoginTask /
 * OneKeyLoginTask from the carrier answer the run or test set in {@link Carrier}.
 */
public class AppInstaller {
    public static final AppInstaller instance = new AppInstaller();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Context context;
    public String appId;
    public boolean initialized;
    public boolean finishOnLogin;
    public CancelListener openListener;
    public WarningListener loginListener;

    public static AppInstaller getInstance() {
        return instance;
    }

    public void init(Context context, String appId, final TimeoutListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        IdPrefs.putString(this.context, "appId", appId);
        AuthLoginTask.getInstance().init(this.context, GenAuthnHelper.getInstance(this.context), appId);
        OneKeyLoginTask.getInstance().init(this.context, appId);
        AuthLoginTask.getInstance().setListener(new AuthLoginTask.AuthListener() {
            @Override
            public void onSuccess(int code, String msg, String token, String operator, long elapsedRealtime, long uptimeMillis, long currentTimeMillis) {
                deliverLogin(code, token);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int code, String msg, String token, int expired, String dismiss, String errorMsg, long elapsedRealtime, long uptimeMillis, long currentTimeMillis) {
                deliverLogin(code, token);
            }
        });
        initialized = true;
        post(new Runnable() {
            @Override
            public void run() {
                // This stub always answers 1022, whatever the appId, unlike the Shanyan SDK, whose
                // init checks the appId with its server and can fail.
                listener.onTimeout(1022, LoginUtils.buildErrorInfo(1022, "初始化成功", "init"));
            }
        });
    }

    /**
     * Prefetch: the carrier's masked number is stored where the SDK's login paths read it.
     */
    public void checkPhoneInfo(final RedirectListener listener) {
        final int code = prefetch();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRedirect(code, LoginUtils.buildErrorInfo(code, code == 1022 ? "预取号成功" : "无可用SIM卡或未初始化", "getPhoneInfo"));
            }
        });
    }

    /**
     * The masked number comes from Carrier, as set by the run or test, and not from a carrier
     * network request as in the Shanyan SDK, so this prefetch needs no mobile data.
     */
    private int prefetch() {
        if (!initialized || !Carrier.available()) {
            return 1023;
        }
        String operator = OperatorHelper.getInstance().getOperator(context);
        if ("CTCC".equals(operator)) {
            IdPrefs.putString(context, "ctcc_number", Carrier.maskedNumber);
            IdPrefs.putString(context, "ctcc_accessCode", appId);
            IdPrefs.putString(context, "ctcc_gwAuth", appId);
        } else if ("CUCC".equals(operator)) {
            IdPrefs.putString(context, "cucc_fakeMobile", Carrier.maskedNumber);
            IdPrefs.putString(context, "cucc_accessCode", appId);
        }
        return 1022;
    }

    public void setPrivacyConfig(PrivacyConfig portrait, PrivacyConfig landscape) {
        ConfigManager.getInstance().setConfigs(portrait, landscape, portrait);
    }

    /**
     * Opens the auth page; openListener hears 1000 once it shows (or the failure), loginListener
     * the token (1000), a failure or the user's cancel (1011).
     */
    public void checkLoginAuthStatus(boolean finishOnLogin, final CancelListener openListener, WarningListener loginListener) {
        this.finishOnLogin = finishOnLogin;
        this.openListener = openListener;
        this.loginListener = loginListener;
        final int code = prefetch();
        if (code != 1022) {
            post(new Runnable() {
                @Override
                public void run() {
                    openListener.onCancel(code, LoginUtils.buildErrorInfo(code, "无可用SIM卡或未初始化", "openLoginAuth"));
                }
            });
            return;
        }
        Intent intent = new Intent(context, ShanYanOneKeyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onPageShown() {
        AuthLoginTask.getInstance().openLoginAuth();
        if (openListener != null) {
            openListener.onCancel(1000, LoginUtils.buildErrorInfo(1000, "授权页拉起成功", "openLoginAuth"));
        }
    }

    public void loginFromPage() {
        setLoadingEnabled(true);
        AuthLoginTask.getInstance().startOpenLoginAuth(executor, finishOnLogin, OperatorHelper.getInstance().getOperator(context),
                SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

    public void onPageCancelled() {
        closeLoginAuth();
        deliverLogin(1011, LoginUtils.buildErrorInfo(1011, "点击返回，用户取消免密登录", "cancel"));
    }

    private void deliverLogin(final int code, final String result) {
        AuthState.isFinished.set(true);
        post(new Runnable() {
            @Override
            public void run() {
                setLoadingEnabled(false);
                if (loginListener != null) {
                    loginListener.onWarning(code, result);
                }
            }
        });
    }

    public void setLoadingEnabled(boolean enabled) {
        ShanYanOneKeyActivity page = ShanYanOneKeyActivity.r == null ? null : ShanYanOneKeyActivity.r.get();
        if (page != null) {
            page.showLoading(enabled);
        }
    }

    public void closeLoginAuth() {
        ShanYanOneKeyActivity page = ShanYanOneKeyActivity.r == null ? null : ShanYanOneKeyActivity.r.get();
        if (page != null) {
            page.finish();
        }
    }

    public void releaseLoginAuth() {
        openListener = null;
        loginListener = null;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
