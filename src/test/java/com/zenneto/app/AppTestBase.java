package com.zenneto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.manager.GameArchiveFragment;
import com.zenneto.app.services.UploadFileService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.ads.AdConfigManager;
import app.cache.message.SystemMessageCache;
import app.cache.message.UserMessageCache;
import app.common.lib.view.lifecycle.ActivityLifecycleTracker;
import app.common.service.data.CommonPreferences;
import app.common.service.net.response.AppInstaller;
import app.common.service.ui.dialog.SettingsHelper;
import app.config.device.DeviceInfo;
import app.config.network.HttpClient;
import app.format.AgeGroupManager;
import app.format.CacheFileManager;
import app.format.ConfigManager;
import app.format.RealNameAuthUtils;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Base of the app's tests: the manifest's application under Robolectric, the backend stand-in on
 * this machine, and the app's API host setting (the debug page's) pointed at it. The app's
 * singletons outlive a test under Robolectric: each test ends its requests and forgets them here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BoxApplication app;
    protected StubServer server;

    @Before
    public void startBackend() throws Exception {
        app = (BoxApplication) RuntimeEnvironment.getApplication();
        // BaseActivity.onResume asks about external storage, which needs a mounted folder here.
        ShadowEnvironment.addExternalDir("sdcard");
        // The request headers read the screen size, which Robolectric gives on the main thread only.
        DeviceInfo.getInstance();
        // NetworkUtils tells Wi-Fi from mobile data by the networks' type names, as a device has them.
        for (NetworkInfo network : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        server = new StubServer(0, null);
        app.getSharedPreferences(GameArchiveFragment.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("1", server.getBaseUrl()).commit();
    }

    @After
    public void stopBackend() {
        endRequests();
        UserManager.instance = null;
        ConfigManager.instance = null;
        CommonPreferences.INSTANCE = null;
        AdConfigManager.instance = null;
        RealNameAuthUtils.instance = null;
        AgeGroupManager.instance = null;
        WechatManager.instance = null;
        CacheFileManager.instance = null;
        SettingsHelper.instance = null;
        SystemMessageCache.instance = null;
        UserMessageCache.instance = null;
        // FileProvider keeps the folders of the first application it served.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ActivityLifecycleTracker.activities.clear();
        DownloadManagers.reset();
        // The double-click guard runs on the wall clock, which a test does not move.
        ViewClickAspect.clearClickRecords();
        server.stop();
    }

    /**
     * Cancels the app's HTTP calls still under way, and waits until they have ended, so that no
     * answer of this test reaches the next one (Robolectric drops what they posted to the looper).
     */
    private static void endRequests() {
        long end = System.currentTimeMillis() + 5000;
        for (OkHttpClient client : httpClients()) {
            if (client == null) {
                continue;
            }
            client.dispatcher().cancelAll();
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static OkHttpClient[] httpClients() {
        AppInstaller http = AppInstaller.instance;
        return new OkHttpClient[]{http == null ? null : http.headerClient, http == null ? null : http.client,
                HttpClient.client, HttpClient.syncClient};
    }

    /** Whether an HTTP call of the app is still under way. */
    private static boolean requestsRunning() {
        for (OkHttpClient client : httpClients()) {
            if (client != null && client.dispatcher().runningCallsCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper, lets background requests answer, and runs it again, until nothing
     * is left to do for a while (or about five seconds have passed).
     */
    protected void settle() {
        for (int quiet = 0, i = 0; quiet < 5 && i < 250; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !requestsRunning();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Points uploads at the stand-in, which answers the storage host's form post at its root, and
     * serves the upload token for the key "shots/a.png"; returns that token.
     */
    protected String answerUploads() {
        app.getSharedPreferences("upload_hosts", Context.MODE_PRIVATE).edit()
                .putString("up_host", "127.0.0.1:" + server.getPort()).commit();
        String token = "ak:sign:" + Base64.encodeToString(
                "{\"scope\":\"shots\",\"deadline\":4102444800}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        server.answer("upload/getManyUploadImageTokensByQiNiu", "[{\"fileKey\":\"shots/a.png\",\"token\":\"" + token + "\"}]");
        server.answer("", "{\"key\":\"shots/a.png\"}");
        return token;
    }

    /** Runs the upload service that the app started last. */
    protected void runStartedUpload() {
        Robolectric.buildService(UploadFileService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Moves the main looper's clock on, running what falls due, then settles. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Opens a page as ActivityLauncher does: its fragment's class name in f_class. */
    protected BaseActivity openPage(Class<? extends Fragment> page, Bundle extras) {
        Intent intent = new Intent(app, BaseActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("f_class", page.getName());
        return startActivity(intent);
    }

    /** Builds, starts and resumes the activity that an intent names, then settles. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A startActivity(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Draws a window's views as the screen does (in a test class run with GraphicsMode NATIVE), so
     * that what throws in drawing throws here, and saves the picture as target/screens/NAME.png.
     */
    protected static Bitmap draw(View decor, String name) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return bitmap;
    }

    /** Draws an activity's whole window; see {@link #draw(View, String)}. */
    protected static Bitmap draw(Activity activity, String name) {
        return draw(activity.getWindow().getDecorView(), name);
    }

    /** Installs an app as a game the user has: its package, with an APK under /data/app. */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The first fragment of a class that an activity shows, searched through child fragments. */
    protected static <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <F extends Fragment> F find(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                F child = find(fragment.getChildFragmentManager().getFragments(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    protected static Bundle extras(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            }
        }
        return bundle;
    }

    /** What the main screen asks for at once; a real backend answers these with empty lists. */

    protected void answerMainScreen() {
        server.answer("game/hotword/getList", "{\"list\":[]}");
        server.answer("booster/server/getMyGameNew", "[]");
        server.answer("game/info/getLastestVersionInfoByPackageName", "[]");
        server.answer("game/info/getAreaGameId", "[]");
    }

    /** Logs a user in as a login answer does: the login's listeners hear of it. */

    protected static void logIn(String userId) {
        UserLoginBean login = new UserLoginBean();
        login.userId = userId;
        login.userToken = "token";
        UserManager.getInstance().onLogin(login);
    }

    /** Every text that a view tree shows, each followed by '|'. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first text view in a view tree that shows exactly this text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of a class in a view tree, or null. */
    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds a view. */
    protected static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A WeChat app that is installed, keeps what it is sent and answers with the given reply. */
    protected static IWXAPI weChat(List<BaseReq> sent, BaseResp answer) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return true;
                        case "getWXAppSupportAPI":
                            return 0x28000000;
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "handleIntent":
                            ((IWXAPIEventHandler) args[1]).onResp(answer);
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? (Object) false : null;
                    }
                });
    }
}

/**
 * The download managers keep the application they were made with and its pages' listeners. (In
 * AppTestBase, the field {@code app} hides the package of that name.)
 */
class DownloadManagers {
    static void reset() {
        app.common.service.net.download.DownloadManager.instance = null;
        app.download.task.DownloadManager.instance = null;
        app.download.task.DownloadManager2.instance = null;
    }
}
