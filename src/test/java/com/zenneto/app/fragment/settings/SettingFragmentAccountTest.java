/*
 * Opens the settings page from the My tab of the main screen, logged in as "7" before each test,
 * and checks logout, account cancellation and reservations that arrive after logout. openSettings
 * scripts the two server answers the main screen needs, taps the "设置" item and starts the page it
 * opens. The cancellation test first answers with an error, which must leave the session, and then
 * with success, which logs out. The reservation test clears the GameReserveManager singleton
 * before and after, so no instance carries over into other tests.
 */
package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.common.service.ui.nav.MainNavigator;
import app.qqlogin.UserManager;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;

/**
 * Job 13, leaving the account: logout and cancelling the account from the settings page that the
 * My page's menu opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentAccountTest extends AppTestBase {

    @Before
    public void loggedIn() {
        logIn("7");
    }

    /** The My tab of the main screen, then the settings item of its toolbar. */
    Activity openSettings() {
        // These answer the hot-word and user-info requests that the main screen makes when it
        // opens.
        server.answer("game/hotword/getList", "{\"list\":[]}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        MainNavigator.openMain(app, MainFragment.managerTab, false);
        Activity main = startActivity(nextStarted());
        // The settings item is found by its visible text anywhere in the main activity's window.
        withText(main.getWindow().getDecorView(), "设置").performClick();
        return startActivity(nextStarted());
    }

    @Test
    public void logoutEndsTheSession() {
        Activity settings = openSettings();
        // Every row says what a tap on it does.
        View page = settings.findViewById(R.id.fragment_settings_common_clear_cache).getRootView();
        draw(settings, "settings");
        draw(first(page, ScrollView.class).getChildAt(0), "settings_rows");
        String shown = texts(page);
        for (String row : new String[]{"下载设置", "仅在WiFi下下载", "安装后删除安装包", "自动安装", "辅助工具",
                "安装游戏插件", "仅在WiFi下自动播放视频", "游戏更新提醒", "加速断线怎么办", "上传加速日志",
                "通知权限", "清除缓存", "注销账号", "退出"}) {
            // Each label must appear followed by "|". The failure message includes all the texts
            // that were read.
            assertTrue(row + " in " + shown, shown.contains(row + "|"));
        }
        settings.findViewById(R.id.fragment_settings_logout).performClick();
        // The session is cleared half a second after logout.
        advance(500);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The stored login is an empty string after logout. The default "?" makes a missing key
        // fail this check.
        assertEquals("", app.getSharedPreferences(UserManager.PREF_NAME, 0).getString(UserManager.LOGIN_KEY, "?"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingTheAccountAsksFirstThenLogsOut() {
        Activity settings = openSettings();
        settings.findViewById(R.id.fragment_setting_cancel_account).performClick();
        // The first tap only opens the confirmation dialog and sends no request.
        assertTrue(server.requests("user/applyDestroy").isEmpty());

        // The first confirmation gets an error answer, which must leave the user logged in.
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
        // Two requests in all, one per confirmation. Only the successful one ends the session and
        // closes settings.
        assertEquals(2, server.requests("user/applyDestroy").size());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void reservationsAnsweredAfterLogoutAreDropped() {
        Activity settings = openSettings();
        settings.findViewById(R.id.fragment_settings_logout).performClick();
        // Reservations asked for in the half second before the session is cleared are answered
        // after it: their answer reaches the main thread once the clock has passed the logout.
        server.answer("game/bespeak/getBespeakRecords", "[{\"gameId\":\"41\"}]");
        // The singleton is cleared, so getInstance builds a new manager, and its reservation
        // request is made after the logout tap.
        GameReserveManager.instance = null;
        GameReserveManager reserve = GameReserveManager.getInstance();
        // Moves the system clock one second ahead, past the 500 ms logout delay, so the
        // reservation answer is handled after the session is cleared.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settle();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(reserve.isReserved(true, "41"));
        // Cleared again, so the instance built here does not carry over into other tests.
        GameReserveManager.instance = null;
    }
}
