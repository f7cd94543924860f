package app.common.service.net.download;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.widget.game.down.GameButtonView;
import com.zenneto.app.services.DownloadServer;
import com.zenneto.app.services.ResourceDownloadServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.capk.install.SafDirectoryManager;
import app.common.service.ui.state.DownloadLimitHelper;
import app.common.service.ui.nav.GameNavigator;
import app.provider.tables.DownloadTable;

/**
 * A device as the download jobs need it (storage mounted with free space, storage permissions
 * and all-files access granted, a connected network, a signed-in user), and the system's part:
 * starting the permission pages and the download services that the app asks for.
 */
public abstract class DeviceTestBase extends AppTestBase {

    /** Activities the app started that were not permission pages, oldest first. */
    protected final List<Intent> otherStarted = new ArrayList<>();

    /** The download managers are singletons that keep this test's application and listeners: drop them. */
    @org.junit.After
    public void dropDownloadManagers() {
        DownloadManager.instance = null;
        ResourceManagers.reset();
        DownloadLimitHelper.instance = null;
    }

    protected void deviceReady(boolean wifi) {
        // FileProvider keeps the folders of the first application it served: this test's are others.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // the user granted the Android/data and Android/obb folders on the folder pages earlier
        for (android.net.Uri tree : new android.net.Uri[]{SafDirectoryManager.dataTreeUri, SafDirectoryManager.obbTreeUri}) {
            app.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        useNetwork(wifi);
        server.answer("game/info/getGameFollowStatus", "false");
        logIn(null);
    }

    /** The ICP state that the next opened game's version carries (2: no limit). */
    protected int icpLwbaState = 2;

    static String detail(int gameId, String pkg, int versionId, int size, int fileType, int icpLwbaState) {
        return "{\"game\":{\"id\":" + gameId + ",\"name\":\"Star Road\",\"packageName\":\"" + pkg + "\","
                + "\"versionInfo\":{\"id\":" + versionId + ",\"versionCode\":3,\"versionName\":\"1.0\",\"versionType\":2,"
                + "\"fileType\":" + fileType + ",\"icpLwbaState\":" + icpLwbaState + ",\"fileSize\":" + size + "}},"
                + "\"tabs\":{\"details\":0,\"comment\":0}}";
    }

    /** Opens a game's detail page and returns its download button. */
    protected GameButtonView openGame(int gameId, String pkg, int versionId, byte[] file, int fileType) {
        server.answer("game/info/getGameInfo", detail(gameId, pkg, versionId, file.length, fileType, icpLwbaState));
        server.answer("game/info/getGameFollowStatus", "false");
        server.serveFile("game/version/download/" + versionId, file);
        GameNavigator.openGameSearchByQuery(app, String.valueOf(gameId));
        BaseActivity activity = startActivity(nextStarted());
        return activity.findViewById(R.id.C9);
    }

    /** Wi-Fi, or else mobile data, is the connected network. */
    protected void useNetwork(boolean wifi) {
        NetworkInfo active = null;
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean on = wifi == (type == ConnectivityManager.TYPE_WIFI);
            NetworkInfo info = ShadowNetworkInfo.newInstance(
                    on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, info);
            active = on ? info : active;
        }
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
    }

    /** Opens the permission pages and runs the services that the app started, as the system would. */
    protected void runStarted() {
        for (boolean more = true; more; ) {
            more = false;
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith(".BehindActivity")) {
                    startActivity(intent);
                    more = true;
                } else {
                    otherStarted.add(intent);
                }
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent().getClassName().equals(ResourceDownloadServer.class.getName())) {
                    Robolectric.buildService(ResourceDownloadServer.class, intent).create().startCommand(0, 1);
                } else {
                    Robolectric.buildService(DownloadServer.class, intent).create().startCommand(0, 1);
                }
                more = true;
            }
        }
    }

    /** Runs what the app started and moves the clock on until the condition holds (about 100 rounds). */
    protected void runUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            runStarted();
            advance(250);
        }
    }

    /** The latest started activity (not a permission page) whose intent has this action or class. */
    protected Intent started(String actionOrClass) {
        for (int i = otherStarted.size() - 1; i >= 0; i--) {
            Intent intent = otherStarted.get(i);
            if (actionOrClass.equals(intent.getAction()) || (intent.getComponent() != null
                    && actionOrClass.equals(intent.getComponent().getClassName()))
                    || actionOrClass.equals(intent.getStringExtra("f_class"))) {
                return intent;
            }
        }
        return null;
    }

    /** The download row stored for a url, read through the content provider: {status, current bytes}. */
    protected long[] downloadRow(String url) {
        try (Cursor cursor = app.getContentResolver().query(DownloadTable.CONTENT_URI, null,
                DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{url}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new long[]{cursor.getInt(cursor.getColumnIndexOrThrow(DownloadTable.COLUMN_STATUS)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(DownloadTable.COLUMN_CURRENT_BYTES))};
        }
    }

    /** A zip archive of these names and contents, in order. */
    protected static byte[] zip(Object... namesAndBytes) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (int i = 0; i < namesAndBytes.length; i += 2) {
                zip.putNextEntry(new java.util.zip.ZipEntry((String) namesAndBytes[i]));
                Object content = namesAndBytes[i + 1];
                zip.write(content instanceof String ? ((String) content).getBytes("UTF-8") : (byte[]) content);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    protected static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 31 + i / 251);
        }
        return b;
    }
}

/** The resource download managers, reached outside DeviceTestBase, whose field {@code app} hides the package. */
class ResourceManagers {
    static void reset() {
        app.download.task.DownloadManager.instance = null;
        app.download.task.DownloadManager2.instance = null;
    }
}
