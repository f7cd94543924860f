/*
 * Declares what an application subclass must supply: build facts such as debug mode, channel and
 * app id, UI helpers for toasts and dialogs, a network check, login state and a set of start-up
 * hooks. Every method is abstract and the class holds no fields, so all behaviour and any order of
 * calls come from the subclass.
 */
package app.common.lib.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import app.util.events.StateListener;

public abstract class BaseApplication extends Application {

    public abstract boolean isDebug();

    public abstract void startForegroundTask(Service service, String title, String content);

    public abstract String getChannel();

    public abstract String getAppId();

    /********************** ui logic **********************/
    public abstract void runOnMainThread(Runnable r);

    /**
     * Takes a CharSequence, so styled text can be passed as well as plain strings.
     */
    public abstract void showToast(CharSequence message);

    public abstract void showDialog(Dialog dialog);

    public abstract void showShareDialog(Activity activity, String tag, String url,
                                         String title, boolean share2all, StateListener lsnr);

    public abstract void showLoginDialog(Activity activity, String account, String pwd,
                                         String captcha, StateListener lsnr);

    /********************** support **********************/

    public abstract void setPackageName(String pkg);

    public abstract boolean isNetworkAvailable();

    /********************** initialization **********************/

    public abstract boolean isFirstLaunch();

    /**
     * The analytics, crash reporter, updater and push hooks each receive a Context, while initSdk
     * takes no arguments.
     */
    public abstract void initAnalytics(Context context);

    public abstract void initCrashReporter(Context context);

    public abstract void initUpdater(Context context);

    public abstract void initPush(Context context);

    public abstract void initSdk();

    public abstract boolean isLoggedIn();

}
