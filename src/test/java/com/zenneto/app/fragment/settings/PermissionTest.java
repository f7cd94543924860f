package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.widget.game.down.GameButtonView;

import org.junit.Test;

import app.common.service.net.download.DeviceTestBase;

/** Job 28: the storage permission page stands between a download and its start. */
public class PermissionTest extends DeviceTestBase {

    void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), mode);
    }

    /** Clicks the button, opens the permission page it asks for and answers the system's settings page. */
    void clickAndAnswer(GameButtonView button, boolean grant) {
        button.performClick();
        BaseActivity page = startActivity(nextStarted());
        assertEquals(PermissionFragment.class.getName(), page.getIntent().getStringExtra("f_class"));
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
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
        assertEquals(0, server.requests("game/version/download/81").size());

        // granted on the settings page: the download runs
        clickAndAnswer(button, true);
        runUntil(() -> started(Intent.ACTION_VIEW) != null);
        assertEquals(1, server.requests("game/version/download/81").size());
    }
}
