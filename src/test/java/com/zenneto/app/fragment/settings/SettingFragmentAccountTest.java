package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;

/**
 * Job 13, leaving the account: logout and cancelling the account from the settings page that the
 * My page's menu opens.
 */
public class SettingFragmentAccountTest extends AppTestBase {

    @Before
    public void loggedIn() {
        logIn("7");
    }

    Activity openSettings() {
        PageNavigator.openSettingsFragment(app);
        return startActivity(nextStarted());
    }

    @Test
    public void logoutEndsTheSession() {
        Activity settings = openSettings();
        settings.findViewById(R.id.fragment_settings_logout).performClick();
        // The session is cleared half a second after logout.
        advance(500);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("", app.getSharedPreferences(UserManager.PREF_NAME, 0).getString(UserManager.LOGIN_KEY, "?"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingTheAccountAsksFirstThenLogsOut() {
        Activity settings = openSettings();
        settings.findViewById(R.id.fragment_setting_cancel_account).performClick();
        assertTrue(server.requests("user/applyDestroy").isEmpty());

        server.answerError("user/applyDestroy", 100001, "busy");
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_agree).performClick();
        settle();
        assertEquals(1, server.requests("user/applyDestroy").size());
        assertTrue(UserManager.getInstance().isLoggedIn());

        server.answer("user/applyDestroy", "\"ok\"");
        settings.findViewById(R.id.fragment_setting_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_agree).performClick();
        settle();
        advance(500);
        assertEquals(2, server.requests("user/applyDestroy").size());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
