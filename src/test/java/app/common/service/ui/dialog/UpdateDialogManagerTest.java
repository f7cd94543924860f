package app.common.service.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.service.data.CommonPreferences;
import app.common.service.ui.nav.MainNavigator;
import app.dialog.AppUpdateDialog2;
import app.dialog.CertAnnouncementDialog;
import app.dialog.LoginGuideDialog;

/**
 * The start-up dialog queue of the main screen and the app update it carries: dialogs wait their
 * turn by priority, and a newer version from the backend is offered once the one before closes.
 */
public class UpdateDialogManagerTest extends AppTestBase {

    @Test
    public void updateDialogFollowsTheLoginGuideInTheQueue() {
        // A run after the first: the speed tab's guide panel was seen and closed.
        CommonPreferences.getInstance().setHasPanelSpeed();
        answerMainScreen();
        String apk = server.getBaseUrl() + "files/box-9.9.apk";
        server.answer("content/release/getLastestVersion", "{\"versionCode\":2024032099,\"versionName\":\"9.9\","
                + "\"updateLog\":\"Faster start\",\"goDownloadUrl\":\"" + apk + "\"}");

        MainNavigator.openMainTab(app, MainFragment.homeTab);
        startActivity(nextStarted());
        assertEquals(1, server.requests("content/release/getLastestVersion").size());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue("the login guide goes first", first instanceof LoginGuideDialog && first.isShowing());

        first.findViewById(R.id.dlg_iv_login_guide_close).performClick();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AppUpdateDialog2 && update.isShowing());
        assertTrue(((TextView) update.findViewById(R.id.dlg_app_update_title)).getText().toString().contains("9.9"));
        assertEquals("Faster start", ((TextView) update.findViewById(R.id.dlg_app_update_desc)).getText().toString());

        // This build isn't signed with the app's key, so the update can't be closed and sends
        // the user to the download page instead of installing over it.
        assertFalse(update.findViewById(R.id.dlg_app_update_ignore).isShown());
        update.findViewById(R.id.dlg_app_update_sure).performClick();
        settle();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apk, download.getDataString());
    }

    @Test
    public void eachAnnouncementPopsUpOnceOverThreeStarts() {
        CommonPreferences.getInstance().setHasPanelSpeed();
        answerMainScreen();
        server.answer("notice/popup/getNotice", "[{\"id\":5,\"title\":\"Spring sale\",\"content\":\"Half off\",\"buttonName\":\"OK\"},"
                + "{\"id\":7,\"title\":\"New servers\",\"content\":\"Asia added\",\"buttonName\":\"OK\"}]");

        // Three app starts; at each, the user closes the dialogs in the queue one by one.
        List<String> seen = new ArrayList<>();
        for (int start = 0; start < 3; start++) {
            MainNavigator.openMainTab(app, MainFragment.homeTab);
            Activity main = startActivity(nextStarted());
            String announcement = null;
            for (Dialog dialog; (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing(); settle()) {
                if (dialog instanceof CertAnnouncementDialog) {
                    announcement = ((TextView) dialog.findViewById(R.id.dlg_tv_title)).getText().toString();
                    dialog.findViewById(R.id.dlg_agree).performClick();
                } else {
                    assertTrue("the login guide goes first", dialog instanceof LoginGuideDialog);
                    dialog.findViewById(R.id.dlg_iv_login_guide_close).performClick();
                }
            }
            seen.add(announcement);
            main.finish();
            settle();
        }
        assertEquals(3, server.requests("notice/popup/getNotice").size());
        assertEquals(Arrays.asList("Spring sale", "New servers", null), seen);
    }
}
