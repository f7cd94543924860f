/*
 * Drives the game manager screen under Robolectric with packages registered in the shadow package
 * manager, a scripted server and the download store, and checks its three pager pages. The page
 * indices are 0 for updates, 1 for downloads and 2 for installed apps. install registers a
 * package, game builds one record for the server's latest-version answer, and rows counts the
 * items of a page's list. The long test seeds two installed apps and one stored download, then
 * visits the downloads, updates and installed pages in that order. The other tests check that an
 * install broadcast before the screen opens leaves the updates loadable, and that deleting a
 * finished download removes both its row and its file.
 */
package com.zenneto.app.fragment.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import app.common.service.net.download.DeviceTestBase;
import app.common.service.net.download.DownloadManager;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.ui.nav.PageNavigator;
import app.format.CacheFileManager;

/** Job 9: the game manager lists updates, downloads and installed apps. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameManagerTest extends DeviceTestBase {

    /**
     * The label goes into nonLocalizedLabel, so it is shown without a string resource. versionName
     * is always "1.0", which the export step uses to find the copied APK. sourceDir points at the
     * file that the APK export copies.
     */
    void install(String pkg, String label, int versionCode, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.versionName = "1.0";
        info.applicationInfo.sourceDir = sourceDir;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The versionInfo id is derived as id + 100, so id 21 gives 121. versionCode is the number the
     * update list compares against the installed versionCode. name and pkg are spliced in without
     * escaping, so they must not contain quotes.
     */
    static String game(int id, String name, String pkg, int versionCode) {
        return "{\"game\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"packageName\":\"" + pkg + "\","
                + "\"versionInfo\":{\"id\":" + (id + 100) + ",\"versionCode\":" + versionCode + ",\"versionName\":\"2.0\",\"icpLwbaState\":2,\"fileSize\":1000}}}";
    }

    /**
     * Reads the adapter's item count directly. It throws if the page has no list with that id or
     * if the list has no adapter yet, so call it only after the page has settled.
     */
    static int rows(View page) {
        return ((RecyclerView) page.findViewById(com.zenneto.R.id.qx)).getAdapter().getItemCount();
    }

    @Test
    public void managerListsUpdatesDownloadsAndInstalledApps() throws Exception {
        deviceReady(true);
        File oldApk = new File(app.getFilesDir(), "old.apk");
        // These 3000 bytes are compared byte for byte with the exported copy later in the test.
        Files.write(oldApk.toPath(), bytes(3000));
        // Old Star is installed at versionCode 1 and the server offers 3, so it needs an update.
        // Same Moon is at 3 and the server also offers 3, so it must not be listed.
        install("com.example.old", "Old Star", 1, oldApk.getPath());
        install("com.example.same", "Same Moon", 3, "/data/app/same.apk");
        // Both singletons are cleared after the packages are registered, so the next getInstance
        // builds new managers while these packages are present.
        InstalledAppManager.instance = null;
        GameUpdateManager.instance = null;
        server.answer("game/info/getLastestVersionInfoByPackageName", "[" + game(21, "Old Star", "com.example.old", 3)
                + "," + game(22, "Same Moon", "com.example.same", 3) + "]");
        // The task is stored before the screen opens, so the downloads page finds it when it first
        // loads.
        DownloadFileBean paused = new DownloadFileBean();
        paused.url = "http://127.0.0.1/rain.apk";
        paused.apkName = "Rain Road";
        paused.pkgName = "com.example.rain";
        paused.status = 16;
        DownloadManager.getInstance().insertTask(paused);

        PageNavigator.openGameManager(app, false);
        BaseActivity activity = startActivity(nextStarted());
        settle();
        // no update known yet: the downloads page shows first, with the stored download
        ViewPager pager = activity.findViewById(com.zenneto.R.id.layout_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(findFragment(activity, GameDownloadFragment.class).getView()).contains("Rain Road"));

        // updates: only the installed game that the server has in a newer version
        pager.setCurrentItem(0);
        settle();
        View updates = findFragment(activity, GameAppUpdateFragment.class).getView();
        // Exactly one row is expected: 3 > 1 for Old Star, while 3 = 3 for Same Moon.
        assertEquals(1, rows(updates));
        assertEquals("Old Star", ((TextView) updates.findViewById(com.zenneto.R.id.fragment_game_update_item_name)).getText().toString());
        assertEquals(130, ((GameDownloadHorizontalIBtn) updates.findViewById(com.zenneto.R.id.fragment_game_update_item_btn)).getFileBean().status);
        // Renders the updates page to an image with this name.
        draw(updates, "game_manager_updates");
        // "update all" starts the updates and turns into "pause all", on the downloads page
        TextView updateAll = updates.findViewById(com.zenneto.R.id.fragment_game_app_update_btn);
        assertEquals("全部更新", updateAll.getText().toString());
        updateAll.performClick();
        settle();
        assertEquals("全部暂停", updateAll.getText().toString());
        // After "update all" the pager has moved back to index 1, the downloads page.
        assertEquals(1, pager.getCurrentItem());

        // installed apps: uninstall one, the system removes it, the list follows
        pager.setCurrentItem(2);
        // Gives the installed page 500 ms of test time to load its list before it is read.
        advance(500);
        View installed = findFragment(activity, GameAppUnInstallFragment.class).getView();
        assertTrue(texts(installed).contains("Same Moon|"));
        draw(installed, "game_manager_installed");
        // Finds the whole row that holds the "Old Star" label, so the row's own button and long
        // press can be used.
        View oldRow = itemOf(withText(installed, "Old Star"));
        oldRow.findViewById(com.zenneto.R.id.fragment_app_uninstall_item_btn).performClick();
        Intent delete = nextStarted();
        // The uninstall only asks the system through an ACTION_DELETE intent for the package URI.
        // The package stays installed until the test removes it further down.
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.old", delete.getDataString());

        // a long press opens the APK export, which copies the installed APK to the sdcard
        oldRow.performLongClick();
        BaseActivity export = startActivity(nextStarted());
        draw(export, "apk_export");
        export.findViewById(com.zenneto.R.id.fragment_apk_manager_copy_sdcard).performClick();
        // The copy's path is derived from the label and versionName that install set, "Old Star"
        // and "1.0".
        File copy = new File(CacheFileManager.getInstance().getApkPath("Old Star", "1.0"));
        assertArrayEquals(bytes(3000), Files.readAllBytes(copy.toPath()));

        // The package is removed from the shadow first and then the removal broadcast is sent,
        // matching the order the system uses. The list is expected to follow the broadcast.
        shadowOf(app.getPackageManager()).deletePackage("com.example.old");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old")));
        settle();
        // Old Star's row is gone and the list now begins with Same Moon.
        assertTrue(texts(installed).startsWith("S|Same Moon|"));
    }

    @Test
    public void aGameInstalledBeforeTheManagerOpensLeavesItsUpdatesToLoad() {
        deviceReady(true);
        install("com.example.old", "Old Star", 1, "/data/app/old.apk");
        InstalledAppManager.instance = null;
        GameUpdateManager.instance = null;
        server.answer("game/info/getLastestVersionInfoByPackageName", "[" + game(21, "Old Star", "com.example.old", 3) + "]");
        // This answers the game-data request that the package-added broadcast below sends for the
        // new app.
        server.answer("booster/server/getMyGameNew", "[]");
        // a newly installed app asks for its own game data first
        install("com.example.new", "New Sun", 1, "/data/app/new.apk");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
        settle();

        PageNavigator.openGameManager(app, false);
        BaseActivity activity = startActivity(nextStarted());
        settle();
        ((ViewPager) activity.findViewById(com.zenneto.R.id.layout_viewpager)).setCurrentItem(0);
        settle();
        // One update row for Old Star is still expected, even though New Sun's install event was
        // handled before the screen opened. New Sun has no record in the server's answer.
        assertEquals(1, rows(findFragment(activity, GameAppUpdateFragment.class).getView()));
    }

    @Test
    public void deletingADownloadedPackageRemovesItsRowAndFile() throws Exception {
        deviceReady(true);
        DownloadFileBean done = new DownloadFileBean();
        done.url = "http://127.0.0.1/sea.apk";
        done.apkName = "Sea Road";
        done.pkgName = "com.example.sea";
        done.savePath = new File(app.getFilesDir(), "sea.apk").getPath();
        done.status = 128;
        // A real file is written at savePath, so the deletion can be checked on disk afterwards.
        Files.write(new File(done.savePath).toPath(), bytes(100));
        DownloadManager.getInstance().insertTask(done);

        PageNavigator.openGameManager(app, false);
        BaseActivity activity = startActivity(nextStarted());
        settle();
        View list = findFragment(activity, GameDownloadFragment.class).getView();
        itemOf(withText(list, "Sea Road")).findViewById(com.zenneto.R.id.fragment_game_download_item_success_del).performClick();
        ((app.dialog.NoticeDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).sureButton.performClick();
        runStarted();
        settle();
        // The delete removes the file, the stored task (downloadRow is null) and the row on the
        // page.
        assertTrue(!new File(done.savePath).exists());
        assertEquals(null, downloadRow(done.url));
        assertTrue(!texts(list).contains("Sea Road"));
    }
}
