/*
 * Drives the speed tab under Robolectric. The setup fakes a mobile-data network, installs one game
 * and stubs the backend answers. Most tests then open GameSpeedPagerFragment, click the game's
 * speed button and follow the intents, dialogs and services that result. The longest path goes
 * from the list to the detail page, the VPN consent activity and LocalVpnService start and stop,
 * checking the page's gameState along the way. Other tests change a single backend answer (login,
 * VIP flag, free flag, remaining time, domestic flag) to show where the launch stops. answerAuth
 * must be stubbed before any click that reaches the auth request.
 */
package com.zenneto.app.fragment.game.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.ui.LocalVpnService;
import com.ss.android.ui.VPNActivity;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.GameSpeedPagerFragment;
import com.zenneto.app.fragment.login.OauthLoginFragment;
import com.zenneto.app.fragment.manager.GameManagerPagerFragment;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.dialog.NoticeDialog;
import app.dialog.RealNameAuthDialog;
import app.dialog.RealNameAuthDialog2;
import app.dialog.SmartModeDialog;
import app.format.ConfigManager;
import app.format.RealNameAuthUtils;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;
import app.dialog.SpeedTimeDialog;
import app.qqlogin.UserManager;
import app.main.data.store.VpnDataStore;
import app.vpn.speed.listener.VpnSpeedStarter;

/**
 * Native graphics mode makes Robolectric render real pixels, which the draw snapshots in these
 * tests need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSpeedListFragmentTest extends AppTestBase {

    /**
     * The same package name is installed in the setup and named in MY_GAMES, so the backend's
     * answer matches an app that is really on the device.
     */
    static final String GAME = "com.game.one";
    /**
     * One game carries both a local record and a speed record. Its single region's mappingId 31 is
     * the value the auth request must later carry. Tests rewrite limitFreeFlag 2 to 1, or insert
     * isDomestic, with String.replace to vary a single field.
     */
    static final String MY_GAMES = "[{\"packageName\":\"" + GAME + "\",\"localGame\":{\"gameId\":7,\"gameName\":\"Sky Race\"},"
            + "\"speedGame\":{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"" + GAME + "\","
            + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\",\"limitFreeFlag\":2}]}}]";

    @Before
    public void device() {
        // The network is faked before any page opens, so the first network check already sees
        // mobile data.
        mobileData();
        install(GAME);
        server.answer("booster/server/getMyGameNew", MY_GAMES);
        server.answer("game/info/getLastestVersionInfoByPackageName", "[]");
        server.answer("user/getUserInfo", "{\"userId\":\"5\"}");
        // 3600 seconds of remaining time is what the tab shows as 01:00:00.
        server.answer("user/center/getRemainSpeedTimeNew", "{\"remainSpeedTime\":3600}");
    }

    /** A phone on mobile data with Wi-Fi off; the framework's network infos carry their type names. */
    void mobileData() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.CONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Wi-Fi is registered but DISCONNECTED, so only the mobile entry is connected.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED));
        // The active network is the same object registered for TYPE_MOBILE, so both lookups agree.
        shadowOf(manager).setActiveNetworkInfo(mobile);
    }

    static NetworkInfo network(int type, String name, NetworkInfo.State state) {
        // The arguments are: no detailed state, the given type, subtype 0, available true, and the
        // given connection state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        // The type name is written by reflection so getTypeName() returns the given name, such as
        // MOBILE or WIFI.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** The speed server's auth answer: its proxy is the stand-in server on this machine. */
    void answerAuth() {
        // The proxy ip, port and client socket point at the local test server. needVPN true with
        // an empty packageNames list is the answer after which the tests expect the VPN consent
        // activity.
        server.answer("booster/server/getServerAuthByMappingId", "{\"ip\":\"127.0.0.1\",\"port\":" + server.getPort()
                + ",\"serverId\":3,\"proxyUrl\":\"socks5://127.0.0.1\",\"clientSocketIpAddress\":\"127.0.0.1\",\"clientSocketPort\":"
                + server.getPort() + ",\"needVPN\":true,\"packageNames\":[]}");
    }

    /** The next start of a service of this class (other services started meanwhile are passed over). */
    Intent nextService(Class<?> service) {
        // Each getNextStartedService call removes one intent from the queue. Services of other
        // classes that are skipped here cannot be seen by later calls.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        // Null means the queue ran out without a start of that class.
        return null;
    }

    /** The speed tab with the stand-in's game; its speed button is clicked. */
    GameSpeedPagerFragment clickSpeedButton() {
        // Opens the tab with no arguments; the game list comes from the getMyGameNew answer
        // stubbed in the setup or in the test.
        BaseActivity activity = openPage(GameSpeedPagerFragment.class, null);
        GameSpeedPagerFragment page = findFragment(activity, GameSpeedPagerFragment.class);
        RecyclerView list = first(page.getView(), RecyclerView.class);
        // Scrolls so the row at adapter position 1 is bound; the settle() that follows lets layout
        // run before the search for the button.
        list.scrollToPosition(1);
        settle();
        // first() returns the first GameSpeedLayoutBtn under the list, which is the only game
        // row's button here.
        GameSpeedLayoutBtn button = first(list, GameSpeedLayoutBtn.class);
        button.performClick();
        settle();
        // The page is returned so callers can read the tab's own views, such as the remaining-time
        // text.
        return page;
    }

    @Test
    public void speedButtonStartsVpnAndDetailPageShowsRunningThenStops() throws Exception {
        // Logging in comes first, so the click takes the path for signed-in users instead of the
        // login page.
        logIn("5");
        answerAuth();
        // The prevent-offline tutorial answer is stubbed because this path requests it.
        server.answer("booster/preventOfflineTutorial/getByBrand", "{\"articleId\":12}");
        GameSpeedPagerFragment list = clickSpeedButton();
        // The tab lists the installed game that the backend knows and the user's remaining time.
        assertEquals("Sky Race", ((TextView) list.getView().findViewById(R.id.fragment_game_speed_adapter_item_title)).getText().toString());
        // The 3600 seconds stubbed in the setup are formatted as hours:minutes:seconds.
        assertEquals("01:00:00", list.speedTimeView.timeView.getText().toString());

        // A user without VIP gets the detail page for non-VIP users.
        Intent detail = nextStarted();
        // With no isVip in the user info answer, the started fragment class is the non-VIP detail
        // page.
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), detail.getStringExtra("f_class"));
        BaseActivity detailActivity = startActivity(detail);
        GameSpeedDetailNormalFragment page = findFragment(detailActivity, GameSpeedDetailNormalFragment.class);
        // The page starts the speed-up by itself two seconds after it opens.
        advance(2000);
        // The mappingId sent is 31, taken from the game's only region in MY_GAMES.
        assertEquals("31", server.requests("booster/server/getServerAuthByMappingId").get(0).fields.get("mappingId"));

        Intent vpn = nextStarted();
        assertEquals(VPNActivity.class.getName(), vpn.getComponent().getClassName());
        // The session kept for later names the game it speeds up.
        String kept = app.getSharedPreferences("VpnDataStore", 0).getString(VpnDataStore.KEY_VPN_DATA, "");
        assertTrue(kept, kept.contains("\"packageName\":\"" + GAME + "\""));
        // Builds the consent activity from the very intent the page started, so it gets the same
        // extras.
        VPNActivity consent = Robolectric.buildActivity(VPNActivity.class, vpn).setup().get();
        // The user accepts the system's VPN consent.
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle();
        Intent start = nextService(LocalVpnService.class);
        // LocalVpnService is created by hand from the start intent and sent startId 1, the first
        // command.
        ServiceController<LocalVpnService> service = Robolectric.buildService(LocalVpnService.class, start).create().startCommand(0, 1);
        settle();
        assertTrue(VpnSpeedStarter.getInstance().isRunning());
        // gameState 1 is the running state that this page shows with its status text visible.
        assertEquals(1, page.gameState);
        assertEquals(View.VISIBLE, page.views.statusText.getVisibility());
        assertEquals(LocalVpnService.KEY_START, start.getStringExtra(LocalVpnService.KEY_TYPE));

        // Stop: the page's button asks first; confirming tells the service to stop.
        ShadowDialog.getLatestDialog().dismiss();
        page.views.actionView.performClick();
        settle();
        ((NoticeDialog) ShadowDialog.getLatestDialog()).sureButton.performClick();
        settle();
        // The stop is sent to the service as a new start intent whose KEY_TYPE is KEY_STOP.
        Intent stop = nextService(LocalVpnService.class);
        assertEquals(LocalVpnService.KEY_STOP, stop.getStringExtra(LocalVpnService.KEY_TYPE));
        // The stop goes to the same service instance as command 2, after the start's command 1.
        service.withIntent(stop).startCommand(0, 2);
        settle();
        assertFalse(VpnSpeedStarter.getInstance().isRunning());
        // gameState 3 is reached after the stop, and the detail activity is finishing.
        assertEquals(3, page.gameState);
        assertTrue(detailActivity.isFinishing());
    }

    @Test
    public void aGameListAnsweredWithoutDataShowsNoGames() {
        // The literal body "null" gives a reply without game data.
        server.answer("booster/server/getMyGameNew", "null");
        BaseActivity activity = openPage(GameSpeedPagerFragment.class, null);
        GameSpeedListFragment list = findFragment(activity, GameSpeedListFragment.class);
        // The shown text is passed as the assertion message, so a failure prints what the list
        // showed.
        assertFalse(texts(list.getView()), texts(list.getView()).contains("Sky Race"));
        assertNull(first(list.getView(), GameSpeedLayoutBtn.class));
        // the same list asked for a newly installed app
        install("com.game.two");
        // The broadcast's data URI names only the new package.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game.two")));
        settle();
        java.util.List<stubserver.StubServer.Recorded> asked = server.requests("booster/server/getMyGameNew");
        // The latest list request sends a JSON array holding only the package that was just added.
        assertEquals("[\"com.game.two\"]", asked.get(asked.size() - 1).fields.get("packageNames"));
    }

    @Test
    public void aGameTheBoxHasNoLocalRecordForIsListed() {
        // The answer lacks the localGame record that MY_GAMES has, and the speed button must still
        // lead to the detail page.
        server.answer("booster/server/getMyGameNew", "[{\"packageName\":\"" + GAME + "\","
                + "\"speedGame\":{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"" + GAME + "\","
                + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\",\"limitFreeFlag\":2}]}}]");
        logIn("5");
        answerAuth();
        clickSpeedButton();
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), nextStarted().getStringExtra("f_class"));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // The login data is cleared and the policy flag reset, so the click finds no signed-in
        // user.
        UserManager.getInstance().loginBean.clear();
        OauthLoginFragment.policyAgreed = false;
        clickSpeedButton();
        assertEquals(OauthLoginFragment.class.getName(), nextStarted().getStringExtra("f_class"));
        // The login page is opened before any speed server is asked for.
        assertTrue(server.requests("booster/server/getServerAuthByMappingId").isEmpty());
    }

    @Test
    public void vipAndRemainingTimeDecideTheDetailPage() {
        logIn("5");
        // A VIP user gets the VIP detail page.
        server.answer("booster/pageData/getByGpmId", "{}");
        answerAuth();
        // isVip 2 with an endTime 86400000 ms (one day) from now makes a VIP user whose membership
        // has not ended.
        server.answer("user/getUserInfo", "{\"userId\":\"5\",\"isVip\":2,\"endTime\":" + (System.currentTimeMillis() + 86400000L) + "}");
        clickSpeedButton();
        Intent vipDetail = nextStarted();
        assertEquals(GameSpeedDetailFragment.class.getName(), vipDetail.getStringExtra("f_class"));
        // The VIP page is started and checked to have built its view.
        assertNotNull(findFragment(startActivity(vipDetail), GameSpeedDetailFragment.class).getView());
        // Its speed-up starts at once.
        assertEquals(VPNActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Without VIP, free region or remaining time, the launch stops at the time-used-up notice.
        server.answer("user/getUserInfo", "{\"userId\":\"5\",\"isVip\":1}");
        // The free flag 1, the isVip 1 answer and zero remaining time each take away one way to
        // start, so all three are changed together.
        server.answer("booster/server/getMyGameNew", MY_GAMES.replace("\"limitFreeFlag\":2", "\"limitFreeFlag\":1"));
        server.answer("user/center/getRemainSpeedTimeNew", "{\"remainSpeedTime\":0}");
        clickSpeedButton();
        // Null shows no page or consent activity was started; the time dialog stops the launch
        // instead.
        assertNull(nextStarted());
        SpeedTimeDialog notice = (SpeedTimeDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The dialog title is the one used when the remaining time is zero.
        assertEquals(app.getString(com.zenneto.R.string.dlg_speed_time_title_remain_zero), notice.titleView.getText().toString());
        draw(notice.getWindow().getDecorView(), "speed_time");
    }

    @Test
    public void smartChannelForAUserWithoutVipOffersTheMembership() {
        logIn("5");
        // The backend's start-up configuration turns the two speed channels on.
        ConfigManager.getInstance().getBaseConfig().dualChannelAccelerationControlSwitch = true;
        BaseActivity activity = openPage(GameSpeedPagerFragment.class, null);
        GameSpeedPagerFragment page = findFragment(activity, GameSpeedPagerFragment.class);
        draw(activity, "speed_tab");
        // Without VIP, tapping the smart-channel switch opens the membership offer instead of
        // switching.
        page.speedTwoChannelLayout.switchButton.performClick();
        settle();
        SmartModeDialog smart = (SmartModeDialog) ShadowDialog.getLatestDialog();
        assertTrue(smart.isShowing());
        assertEquals(app.getString(R.string.dlg_two_channel_open_smart_in_vip), smart.contentView.getText().toString());
        // The reminder row stays hidden in the dialog's VIP-offer form.
        assertFalse(smart.layoutRemind.isShown());
        draw(smart.getWindow().getDecorView(), "two_channel_smart_for_vip");
        smart.sureView.performClick();
        settle();
        assertFalse(smart.isShowing());
        // Confirming opens the member center, recognized by its activity_title extra.
        assertEquals(app.getString(R.string.text_manager_member_center), nextStarted().getStringExtra("activity_title"));

        // Below the listed game, an entry opens the game manager.
        RecyclerView list = first(page.getView(), RecyclerView.class);
        // Scrolls to the last adapter item, which is where the game manager entry sits.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // withText finds the view under the list whose text equals the given string.
        View manager = withText(list, app.getString(R.string.text_manager_game_manager));
        assertTrue(manager.isShown());
        draw(activity, "speed_tab_game_manager_entry");
        manager.performClick();
        assertEquals(GameManagerPagerFragment.class.getName(), nextStarted().getStringExtra("f_class"));
    }

    @Test
    public void overseasGameAsksForRealNameBeforeSpeeding() {
        logIn("5");
        // Real-name and anti-addiction are switched on in the backend's start-up configuration
        // (read once per process, so it is also handed to the app's holder of it).
        String config = "{\"realNameAuthSwitch\":1,\"antiAddictionSwitch\":1}";
        server.answer("realNameAuth/config/getConfig", config);
        // Parsing the same JSON into the bean keeps the app's copy equal to what the backend
        // answers.
        RealNameAuthUtils.getInstance().setRealNameAuthConfigBean(JSON.parseObject(config, RealNameAuthConfigBean.class));
        // Inserting isDomestic 2 before "regions" marks the only game as overseas without
        // rewriting the rest of MY_GAMES.
        server.answer("booster/server/getMyGameNew", MY_GAMES.replace("\"regions\"", "\"isDomestic\":2,\"regions\""));
        // The answer sets realNameAuthStatus 1 and antiAddictionStatus 0.
        server.answer("realNameAuth/info/checkIdCard", "{\"realNameAuthStatus\":1,\"antiAddictionStatus\":0}");
        clickSpeedButton();
        // Nothing is started while the real-name dialog is waiting.
        assertNull(nextStarted());

        // The user agrees, enters a name and ID number; once verified the speed-up goes on.
        RealNameAuthDialog ask = (RealNameAuthDialog) ShadowDialog.getLatestDialog();
        // Agreeing in the first dialog opens the second, which holds the form.
        ask.degreeButton.performClick();
        settle();
        RealNameAuthDialog2 form = (RealNameAuthDialog2) ShadowDialog.getLatestDialog();
        form.editName.setText("张三");
        form.editId.setText("11010519491231002X");
        form.btnAgree.performClick();
        settle();
        // The name typed into the form is the realName field of the first checkIdCard request.
        assertEquals("张三", server.requests("realNameAuth/info/checkIdCard").get(0).fields.get("realName"));
        ((NoticeDialog) ShadowDialog.getLatestDialog()).sureButton.performClick();
        settle();
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), nextStarted().getStringExtra("f_class"));
    }

    /** The service started directly with a session bean that startVPN cannot bring up. */
    @Test
    public void aTunnelThatCannotStartReportsTheStop() {
        // The static flag is set to false, so the check at the end shows the failed start never
        // set it.
        LocalVpnService.isRunning = false;
        // The session bean has a proxy URL, package and name but no mapping id.
        VPNDataBean bean = new VPNDataBean();
        bean.proxyUrl = "socks5://127.0.0.1";
        bean.packageName = GAME;
        bean.name = "Sky Race";
        // No mapping id: startVPN fails before the proxy starts.
        Intent start = new Intent(app, LocalVpnService.class)
                .putExtra(LocalVpnService.KEY_TYPE, LocalVpnService.KEY_START)
                .putExtra(LocalVpnService.KEY_DATA, bean);
        // The service is driven directly with startId 1, without going through a page or consent.
        Robolectric.buildService(LocalVpnService.class, start).create().startCommand(0, 1);
        settle();
        // Every sent broadcast is scanned. Any status-change broadcast whose status is STATUS_STOP
        // sets the flag. A missing status extra reads as 0.
        boolean stopped = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            stopped |= VPNStatusHelper.ACTION_VPN_STATUS_CHANGE.equals(sent.getAction())
                    && sent.getIntExtra(VPNStatusHelper.KEY_STATUS, 0) == VPNStatusHelper.STATUS_STOP;
        }
        assertTrue("a start that fails is reported as a stop", stopped);
        assertFalse(LocalVpnService.isRunning);
    }
}
