/*
 * Robolectric tests that open the settings page and check what its rows do. Each test opens the
 * page through openSettings, clicks rows by view id, and then checks the results: stored settings,
 * pixels of the drawn screen, toasts, files on disk, requests the stub server recorded and the
 * process-kill flag. The debug-page test needs the aspect package instrumented, because it relies
 * on click handling that lives there. Each test loads its own server answers before it opens the
 * page, since the page fetches data as soon as it is built.
 */
package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import app.common.service.data.CommonPreferences;
import app.common.service.net.request.RegionsRequest;
import app.common.service.ui.dialog.SettingsHelper;
import app.common.service.ui.nav.PageNavigator;
import app.dialog.AssistPlugDialog;
import app.format.CacheFileManager;
import app.util.FileUtils2;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.manager.GameArchiveFragment;
import com.zenneto.app.fragment.user.UserGoogleFrameFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import stubserver.StubServer;

/** The settings page: switches, cache, plugin, log upload and the hidden debug page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest extends AppTestBase {

    // View ids the page's @ViewClick handlers name.
    private static final int DOWNLOAD_BY_WIFI_ROW = 2131297156;
    private static final int VIDEO_IN_WIFI_ROW = 2131297154;
    private static final int CLEAR_CACHE_ROW = 2131297147;
    private static final int PLUGIN_ROW = 2131297141;
    private static final int UPLOAD_LOG_ROW = 2131297167;
    /**
     * Tapping this row eleven times opens the debug page; the last test counts the taps.
     */
    private static final int VERSION_ROW = 2131297139;
    private static final int GOOGLE_ROW = 2131297150;
    // The debug page's add and save buttons and the URL text of its rows.
    private static final int ADD_URL_BUTTON = 2131296776;
    private static final int SAVE_BUTTON = 2131296777;
    private static final int URL_ROW_TEXT = 2131297679;
    /**
     * Unlike the constants above, this id is read from R, and it is found inside one URL row
     * rather than on the page.
     */
    private static final int DELETE_URL_BUTTON = com.zenneto.app.R.id.u8;

    /**
     * The navigator only records an activity intent. nextStarted hands that intent back and
     * startActivity builds its activity, so each call returns a new host with a fresh
     * SettingFragment, which must read its state back from storage.
     */
    private BaseActivity openSettings() {
        PageNavigator.openSettingsFragment(app);
        return startActivity(nextStarted());
    }

    // A switch's thumb: green at the right end when on, white at the left end of its light track
    // when off.
    private static final int THUMB_ON = 0xFF88E698;
    private static final int THUMB_OFF = 0xFFFFFFFF;
    private static final int TRACK = 0xFFECECFB;

    /** The colour that a drawn screen shows in the middle of a switch's left or right end. */
    private static int switchEnd(Bitmap screen, View check, boolean right) {
        // The window position of the view's top-left corner is used, because the bitmap drawn from
        // the whole window uses the same coordinates.
        int[] at = new int[2];
        check.getLocationInWindow(at);
        // Moving in by half the height puts the sample at the centre of a round thumb. For
        // example, a switch 100 wide and 40 high at (200, 300) is sampled at (220, 320) for the
        // left end and (280, 320) for the right end.
        int half = check.getHeight() / 2;
        return screen.getPixel(right ? at[0] + check.getWidth() - half : at[0] + half, at[1] + half);
    }

    private static void write(File file, String text) throws IOException {
        // Folders are made first so that nested names such as b/b.apk can be written; the result
        // of mkdirs is ignored, and FileWriter throws if the folder is still missing.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void switchesAreSavedAndShownAgain() {
        BaseActivity activity = openSettings();
        SettingFragment page = findFragment(activity, SettingFragment.class);
        // The download switch is expected on by default, and the first tap turns it off.
        assertTrue(page.privateSwitch.isChecked());
        // The video switch's default is not assumed; the expectations below are worked out from
        // whatever it shows now.
        boolean videoInWifi = page.strictSwitch.isChecked();
        Bitmap screen = draw(activity, "settings_switches_before");
        assertEquals(THUMB_ON, switchEnd(screen, page.privateSwitch, true));

        activity.findViewById(DOWNLOAD_BY_WIFI_ROW).performClick();
        activity.findViewById(VIDEO_IN_WIFI_ROW).performClick();
        // The thumb slides over.
        advance(500);
        screen = draw(activity, "settings_switches_after");
        assertEquals(THUMB_OFF, switchEnd(screen, page.privateSwitch, false));
        assertEquals(TRACK, switchEnd(screen, page.privateSwitch, true));
        // After the tap, the thumb sits at the end that matches the new state. If the switch was
        // off, it is now on and the right end shows THUMB_ON; if it was on, the left end shows
        // THUMB_OFF.
        assertEquals(!videoInWifi ? THUMB_ON : THUMB_OFF, switchEnd(screen, page.strictSwitch, !videoInWifi));
        assertFalse(SettingsHelper.getInstance().isDownByWifi());
        assertEquals(!videoInWifi, SettingsHelper.getInstance().isVideoPlayInWifi());

        // A second page is built from stored settings, so matching switches prove that the taps
        // were saved and not only drawn.
        SettingFragment again = findFragment(openSettings(), SettingFragment.class);
        assertFalse(again.privateSwitch.isChecked());
        assertEquals(!videoInWifi, again.strictSwitch.isChecked());
    }

    @Test
    public void clearCacheDeletesTheDownloadedFiles() throws IOException {
        CacheFileManager cache = CacheFileManager.getInstance();
        write(new File(cache.apkDir, "a.apk"), "a");
        // A file one folder deeper checks that clearing removes nested content too.
        write(new File(cache.apkDir, "b/b.apk"), "b");
        write(new File(cache.archiveDir, "c.archive"), "c");

        BaseActivity activity = openSettings();
        activity.findViewById(CLEAR_CACHE_ROW).performClick();
        settle();
        advance(1000);

        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        // The folders themselves must be gone, not just emptied.
        assertFalse(cache.apkDir.exists());
        assertFalse(cache.archiveDir.exists());
    }

    @Test
    public void pluginRowOffersTheHelperDownload() {
        // The page loads this list, and the package it names is not installed on the test device,
        // so the status row shows the not-installed text.
        server.answer("auxiliaryTool/gpm/list", "{\"list\":[{\"gameId\":5,\"packageName\":\"com.cc.agentweb.plug\","
                + "\"gameVersion\":{\"versionCode\":3,\"fileSize\":2048}}]}");
        BaseActivity activity = openSettings();
        assertEquals("未安装", findFragment(activity, SettingFragment.class).installStatusText.getText().toString());

        activity.findViewById(PLUGIN_ROW).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AssistPlugDialog);
        assertTrue(dialog.isShowing());
        // Only the start of the tip is compared, so the wording after it can change freely.
        assertTrue(((AssistPlugDialog) dialog).tipText.getText().toString().startsWith("请先安装辅助环境"));
    }

    @Test
    public void googleRowListsTheFrames() {
        server.answer("googleFrame/list", "[{\"gameId\":8,\"gameName\":\"Google Play 服务\","
                + "\"gamePackageName\":\"com.google.android.gms\",\"gameVersion\":{\"versionName\":\"23.1.2\"}}]");
        openSettings().findViewById(GOOGLE_ROW).performClick();
        // The Google row does not open a dialog; it starts a host activity whose f_class extra
        // names the fragment to show.
        Intent helper = nextStarted();
        assertEquals(UserGoogleFrameFragment.class.getName(), helper.getStringExtra("f_class"));
        BaseActivity activity = startActivity(helper);
        advance(500);
        String shown = texts(activity.getWindow().getDecorView());
        // texts joins the visible strings with "|", so one frame's row reads as its name, then its
        // versionName, each followed by a bar.
        assertTrue(shown, shown.contains("Google Play 服务|23.1.2|"));
        draw(activity, "google_frames");
    }

    @Test
    public void speedLogIsUploadedOnce() throws IOException {
        // The stored package name is what the upload sends as packageName.
        CommonPreferences.getInstance().setGameToSpeedPackageName("com.example.game");
        // The content of the record file is sent word for word as boosterLog, including the
        // trailing newline.
        write(FileUtils2.getRecordFile(app), "proxy log\n");
        BaseActivity activity = openSettings();
        SettingFragment page = findFragment(activity, SettingFragment.class);
        assertEquals("点击上传", page.uploadLogText.getText().toString());

        activity.findViewById(UPLOAD_LOG_ROW).performClick();
        settle();
        StubServer.Recorded sent = server.requests("runtime/feedback/submit").get(0);
        assertEquals("com.example.game", sent.fields.get("packageName"));
        assertEquals("proxy log\n", sent.fields.get("boosterLog"));
        assertEquals("key_speed_up", sent.fields.get("feedbackType"));
        // The status text changes only after the submit request has gone out.
        assertEquals("已上传", page.uploadLogText.getText().toString());

        // A second tap sends nothing more.
        activity.findViewById(UPLOAD_LOG_ROW).performClick();
        settle();
        assertEquals(1, server.requests("runtime/feedback/submit").size());
    }

    @Test
    @Config(instrumentedPackages = {"com.zenneto.app.aspect"})
    public void elevenVersionTapsOpenTheDebugPageWhichSwitchesTheApiHost() {
        BaseActivity activity = openSettings();
        View version = activity.findViewById(VERSION_ROW);
        for (int i = 0; i < 10; i++) {
            version.performClick();
            advance(600);
        }
        assertNull(nextStarted());
        // The eleventh tap opens the debug page.
        version.performClick();

        BaseActivity debug = startActivity(nextStarted());
        GameArchiveFragment page = findFragment(debug, GameArchiveFragment.class);
        assertNotNull(page);
        // Add another host, pick it and save: the app restarts on it.
        String otherHost = server.getBaseUrl() + "v2/";
        page.urlInput.setText(otherHost);
        debug.findViewById(ADD_URL_BUTTON).performClick();
        // A new host is added as the last row of the container.
        View row = page.urlContainer.getChildAt(page.urlContainer.getChildCount() - 1);
        assertEquals(otherHost, ((TextView) row.findViewById(URL_ROW_TEXT)).getText().toString());
        // A host picked and then deleted is no longer saved.
        page.urlInput.setText(server.getBaseUrl() + "v3/");
        // The clock is moved on before the next add tap, so the two taps are spaced apart.
        advance(600);
        debug.findViewById(ADD_URL_BUTTON).performClick();
        View deleted = page.urlContainer.getChildAt(page.urlContainer.getChildCount() - 1);
        // This row is picked and then deleted, which leaves nothing picked. Save therefore shows
        // the pick-one toast, and the process is not killed.
        deleted.performClick();
        deleted.findViewById(DELETE_URL_BUTTON).performClick();
        debug.findViewById(SAVE_BUTTON).performClick();
        advance(1000);
        assertEquals("要选择一个哟~", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Picking the first added row and saving stores it and kills the process, which is how the
        // app restarts on the new host.
        row.performClick();
        debug.findViewById(SAVE_BUTTON).performClick();
        advance(1000);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(otherHost, GameArchiveFragment.getSavedUrl(app));

        // A request built after the save goes to the saved host, so the server records it under
        // the v2/ path.
        new RegionsRequest().setGameId("1").execute();
        settle();
        assertEquals(1, server.requests("v2/game/info/getRegions").size());
    }
}
