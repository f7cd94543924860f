/*
 * Checks the pages that must be passed before the app goes on: all-files access before a download,
 * the Android/obb folder grant before a CAPK's data, the location permission from the main screen,
 * and the overlay setting. Each test sets the permission state in Robolectric's shadows (app-ops,
 * settings, granted permissions, persisted URI grants) and triggers the request. It then answers
 * the system page with an activity result or a pause and resume. Finally it checks that the asking
 * page finished and whether the waiting work ran. allFilesAccess and overlay set the shadow state,
 * and clickAndAnswer runs one full ask-and-answer round.
 */
package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;



import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.activity.OpenFloatingActivity;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.widget.game.down.GameButtonView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.callback.iface.ProgressDialogAdapter;
import app.capk.install.SafDirectoryManager;
import app.common.service.net.download.DeviceTestBase;
import app.common.service.ui.nav.MainNavigator;
import app.dialog.NoticeDialog;
import app.format.ConfigManager;

/** Job 28: the storage permission page before a download; the location and overlay pages. */
public class PermissionTest extends DeviceTestBase {


    /**
     * Sets the all-files app-op for this app's uid and package. MODE_ALLOWED stands for granted
     * and MODE_ERRORED for refused.
     */
    void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), mode);
    }

    /** Clicks the button, opens the permission page it asks for and answers the system's settings page. */
    void clickAndAnswer(GameButtonView button, boolean grant) {
        // the click guard counts wall-clock time, which the test's clock does not move: forget the last click
        ViewClickAspect.clearClickRecords();
        button.performClick();
        // the game manager opens too; the permission page is the one with this fragment
        Intent next = nextStarted();
        // Skips started intents until one names PermissionFragment. If none does, nextStarted runs
        // out and the loop throws on a null intent.
        while (!PermissionFragment.class.getName().equals(next.getStringExtra("f_class"))) {
            next = nextStarted();
        }
        BaseActivity page = startActivity(next);
        // The permission page opens the system's all-files settings page for a result.
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The mode is changed before the result is delivered. The result code is RESULT_CANCELED
        // in both cases, so only the app-op mode decides the outcome.
        allFilesAccess(grant ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadWaitsForAllFilesAccess() throws Exception {
        deviceReady(true);
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(2000));
        GameButtonView button = openGame(16, "com.example.snow", 81, apk, 1);

        // refused: nothing is downloaded
        clickAndAnswer(button, false);
        advance(1000);
        // After a refusal, no request for version 81's file reaches the server, even after a
        // further second.
        assertEquals(0, server.requests("game/version/download/81").size());

        // granted on the settings page: the download runs
        clickAndAnswer(button, true);
        // Waits until an ACTION_VIEW intent has been started, then expects exactly one request for
        // the file.
        runUntil(() -> started(Intent.ACTION_VIEW) != null);
        assertEquals(1, server.requests("game/version/download/81").size());
    }

    @Test
    public void capkDataWaitsForTheObbFolderGrant() throws Exception {
        deviceReady(true);
        String pkg = "com.example.hill";
        // The CAPK is a zip whose manifest.json names the package and one split APK, with the
        // split stored inside as a nested zip.
        byte[] capk = zip("manifest.json", "{\"package_name\":\"" + pkg + "\",\"split_apks\":[{\"id\":\"base\",\"file\":\"" + pkg + ".apk\"}]}",
                pkg + ".apk", zip("AndroidManifest.xml", bytes(64)));
        GameButtonView button = openGame(17, pkg, 82, capk, 2);
        // Dropping the persisted grant on the obb tree makes the click go to the folder permission
        // page first.
        app.getContentResolver().releasePersistableUriPermission(SafDirectoryManager.obbTreeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        button.performClick();
        runUntil(() -> started(DocumentFilePermissionFragment.class.getName()) != null);
        // At this point no ACTION_VIEW intent has been started, so the data is still waiting for
        // the grant.
        assertEquals(null, started(Intent.ACTION_VIEW));

        // the page explains, then the system's folder picker grants Android/obb
        BaseActivity page = startActivity(started(DocumentFilePermissionFragment.class.getName()));
        ((NoticeDialog) ShadowDialog.getLatestDialog()).sureButton.performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker's result carries the obb tree URI with read and write grant flags.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(SafDirectoryManager.obbTreeUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        runUntil(() -> started(Intent.ACTION_VIEW) != null);
        assertTrue(page.isFinishing());
        // The viewed file is named package + "_" + split file, here
        // com.example.hill_com.example.hill.apk.
        assertTrue(started(Intent.ACTION_VIEW).getData().getPath().endsWith(pkg + "_" + pkg + ".apk"));
    }

    @Test
    public void mainScreenAsksForLocationAndThePageGrantsIt() throws Exception {
        deviceReady(true);
        // GPS is switched on in the config and the GPS provider is enabled before the main screen
        // opens. The test expects the location dialog from this state.
        ConfigManager.getInstance().getBaseConfig().isOpenGPS = true;
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        server.answer("game/hotword/getList", "{\"list\":[]}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        MainNavigator.openMain(app, MainFragment.managerTab, false);
        startActivity(nextStarted());
        settle();

        // the main screen asks for the location permission; the user taps that line
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.zenneto.R.id.dlg_req_location_permission_location).performClick();
        Intent pageIntent = nextStarted();
        assertEquals(LocationPermissionFragment.class.getName(), pageIntent.getStringExtra("f_class"));
        // The page is built with a controller instead of startActivity, so the test can pause and
        // resume it later.
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(pageIntent.getComponent().getClassName()).asSubclass(Activity.class), pageIntent).setup();
        Activity page = controller.get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // the system's permission dialog covers the page; the user allows
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No permission result is delivered. The page has to notice the grant when it resumes.
        controller.pause().resume();
        settle();
        assertTrue(page.isFinishing());
        assertTrue(!dialog.isShowing());
        // After the grant, config/getDownloadGameConfig is requested exactly once.
        assertEquals(1, server.requests("config/getDownloadGameConfig").size());
    }

    /** The system's overlay setting, as the setting and the app-op that it sets. */
    void overlay(boolean on) {
        // Both the overlay setting and the matching app-op are set, so a check through either one
        // sees the same state.
        ShadowSettings.setCanDrawOverlays(on);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), app.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void overlayPageAsksUntilTheSettingIsOn() throws Exception {
        overlay(false);
        // The one-element array lets the anonymous adapter count calls to setPriority.
        final int[] granted = {0};
        OpenFloatingActivity.start(app, new ProgressDialogAdapter() {
            @Override
            public void setPriority(int code) {
                granted[0]++;
            }
        });
        Activity page = startActivity(nextStarted());
        advance(500);
        // the page explains and sends the user to the system's overlay setting
        ((NoticeDialog) ShadowDialog.getLatestDialog()).sureButton.performClick();
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        overlay(true);
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null);
        advance(500);
        // setPriority is called exactly once, after the overlay was turned on and the settings
        // page returned.
        assertEquals(1, granted[0]);
        assertTrue(page.isFinishing());
    }
}
