/*
 * Opens the main screen on the My tab for a user logged in by the @Before hook, then checks the
 * profile, VIP expiry, coupons, VIP code exchange, invite code and header entries against answers
 * from the test server. openMyTab goes through MainNavigator and returns the ManagerFragment. item
 * finds a cell of the tool grid by its text and returns null when no cell shows it, which is how
 * an entry that has gone away is proved. Each test registers user/getUserInfo before it opens the
 * tab. A dialog is taken with ShadowDialog.getLatestDialog right after the tap that opens it.
 */
package com.zenneto.app.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.common.service.data.CommonPreferences;
import app.common.service.ui.nav.MainNavigator;
import app.format.ConfigManager;
import app.qqlogin.UserManager;

/**
 * Job 14, the My tab of the main screen for a logged-in user: profile and VIP state (unpaid unless
 * the stand-in's own answer says otherwise), VIP code exchange, invite code and the header entries.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagerFragmentTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Saving a login bean with token tk7 puts UserManager in the logged-in state before any
        // test opens the tab.
        UserLoginBean login = new UserLoginBean();
        login.userId = "7";
        login.userToken = "tk7";
        login.bindPhone = 1;
        UserManager.getInstance().saveLoginBean(login);
        // The main screen's search box asks for its hot words.
        server.answer("game/hotword/getList", "{\"list\":[]}");
    }

    ManagerFragment openMyTab() {
        MainNavigator.openMain(app, MainFragment.managerTab, false);
        return findFragment(startActivity(nextStarted()), ManagerFragment.class);
    }

    @Test
    public void myPageIsUnpaidUntilAVipCodeIsExchanged() {
        // isVip 1 with no endTime gives the unpaid state, so the expiry text stays hidden below.
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\",\"isVip\":1}");
        ConfigManager.getInstance().getBaseConfig().couponFunctionSwitch = true;
        server.answer("UserCoupon/getMyAllCouponList", "[{\"id\":1}]");
        ManagerFragment my = openMyTab();
        assertEquals("Ann", my.nicknameText.getText().toString());
        assertEquals(View.GONE, my.expireText.getVisibility());
        // The page's load asks for the coupons: one held shows the coupon mark.
        assertEquals(View.VISIBLE, my.couponIcon.getVisibility());
        assertTrue(my.couponIcon.getDrawable() != null);

        item(my.toolRecycler, "兑换会员").performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_dlg_members_content)).setText(" VIP-1 ");
        // Thirty days from now in milliseconds: 86400000 ms a day times 30 is 2,592,000,000 ms.
        long end = System.currentTimeMillis() + 86400000L * 30;
        server.answer("activity/vipCdkey/convert", "\"ok\"");
        // A second getUserInfo answer, with isVip 2 and the end time, is what the refresh after
        // the exchange reads, and it makes the expiry text and icon show.
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\",\"isVip\":2,\"endTime\":" + end + "}");
        exchange.findViewById(R.id.dlg_confirm_receive).performClick();
        settle();
        assertEquals("VIP-1", server.requests("activity/vipCdkey/convert").get(0).fields.get("cdkey"));
        assertFalse(exchange.isShowing());
        assertEquals(View.VISIBLE, my.expireText.getVisibility());
        assertTrue(my.expireIcon.isShown() && my.expireIcon.getDrawable() != null);
        draw(my.getActivity(), "my_page_vip");
    }

    @Test
    public void anInviteCodeIsSetOnce() {
        // bindInviter 0 makes the grid offer the invite-code entry.
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\",\"bindInviter\":0}");
        ManagerFragment my = openMyTab();

        item(my.toolRecycler, "填写邀请码").performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.et_dlg_invitation_content)).setText("AB12");
        server.answer("user/center/setInviteCode", "\"ok\"");
        invite.findViewById(R.id.dlg_invitation_known).performClick();
        settle();
        assertEquals("AB12", server.requests("user/center/setInviteCode").get(0).fields.get("inviteCode"));
        assertFalse(invite.isShowing());
        assertTrue(UserManager.getInstance().isBindInviter());
        // Once the code is set the entry is removed, so item finds no cell for it.
        assertNull(item(my.toolRecycler, "填写邀请码"));

        // the user's own code shows the week's invite reward
        server.answer("user/center/detail", "{\"inviteUserCountByWeek\":1}");
        item(my.toolRecycler, "我的邀请码").performClick();
        settle();
        Dialog reward = ShadowDialog.getLatestDialog();
        String shown = texts(reward.getWindow().getDecorView());
        // Passing shown as the message prints the dialog's texts when the check fails.
        assertTrue(shown, shown.contains("本周邀请进度：1/1") && shown.contains("领取"));
        draw(reward.getWindow().getDecorView(), "my_invite_reward");
    }

    @Test
    public void headerEntriesOpenThePagesTheyName() {
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        ManagerFragment my = openMyTab();
        FragmentActivity main = my.getActivity();
        // Each entry says where it leads, the toolbar too.
        draw(main, "my_page");
        draw(((ViewGroup) main.findViewById(R.id.Xe)).getChildAt(0), "my_page_entries");
        // The | marks around each entry make it match a whole text only, not part of a longer one;
        // the first entry has none before it.
        String shown = texts(main.getWindow().getDecorView());
        for (String entry : new String[]{"设置|", "|修改资料|", "|会员中心|", "|领取加速时长|", "|汉化中心|", "|活动广场|", "|反馈|"}) {
            assertTrue(entry + " in " + shown, shown.contains(entry));
        }

        main.findViewById(R.id.fragment_manager_header_member).performClick();
        // Web pages arrive with a url extra and native pages with an f_class extra, so each entry
        // is checked by the extra it carries.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/userCenter/discount"));
        main.findViewById(R.id.fragment_manager_header_localization).performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("/sinicization"));
        main.findViewById(R.id.fragment_manager_activity_square).performClick();
        assertEquals(ActivityTagPagerFragment.class.getName(), nextStarted().getStringExtra("f_class"));
        main.findViewById(R.id.fragment_manager_problem_feedback).performClick();
        assertEquals(GameRunFeedbackFragment.class.getName(), nextStarted().getStringExtra("f_class"));
    }

    @Test
    public void expiringCouponsAreShownOnTheMainScreen() {
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\"}");
        server.answer("UserCoupon/getOpenAppUnreadCoupon", "{\"showType\":1,\"userCouponVoList\":[{\"id\":3,"
                + "\"couponName\":\"满30减5\",\"useCommodityName\":\"加速会员\",\"couponType\":0,\"amount\":5,"
                + "\"useBuyTypeId\":1,\"timeOfValidityTimestamp\":4102444800000}]}");
        // The start-up dialogs wait until the user has been through the speed panel.
        CommonPreferences.getInstance().setHasPanelSpeed();
        openMyTab();
        Dialog coupons = ShadowDialog.getLatestDialog();
        draw(coupons.getWindow().getDecorView(), "coupons_dialog");
        String shown = texts(coupons.getWindow().getDecorView());
        // startsWith and endsWith fix the order: title and count first, use button last.
        assertTrue(shown, shown.startsWith("优惠券即将过期|你有 1 张优惠券即将过期|"));
        assertTrue(shown, shown.contains("|¥|5.0|满30减5|加速会员|") && shown.endsWith("|立即使用|"));
        // The dialog can be closed through its own close button.
        assertTrue(coupons.findViewById(R.id.dlg_notice_close).isShown());

        // The coupon opens the member centre with it.
        itemOf(withText(coupons.getWindow().getDecorView(), "满30减5")).performClick();
        // Tapping the coupon closes the dialog before the member centre opens.
        assertFalse(coupons.isShowing());
        assertTrue(nextStarted().getStringExtra("url").endsWith("/userCenter/discount"));
    }

    /** The cell of a grid that shows a text. */
    static View item(ViewGroup grid, String text) {
        // Checks each cell in turn and returns the first whose view tree shows the text, or null
        // for a grid with no such cell or no children.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (withText(grid.getChildAt(i), text) != null) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }
}
