/*
 * Robolectric tests for the console game speed-up list. The @Before answers give one console game,
 * id 41, with one region (mapping 52), plus a logged-in user with remaining time. Each test opens
 * the list through GameNavigator and scrolls to the first game row. It then follows one tap from
 * there: to the speed-up detail, the region dialog and the VIP-route dialog, the run feedback
 * form, or the game detail and its comment editor. Tests that need other data answer the same path
 * again before they open the page.
 */
package com.zenneto.app.fragment.switchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.fragment.game.comment.GameScoreFragment;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedTellUsSuccessFragment;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import app.common.service.ui.nav.GameNavigator;
import app.dialog.VipRouteDialog;
import app.ui.speedchoice.SpeedChoiceDialog;

/**
 * Native graphics mode makes draw() produce real pixels for the region and VIP dialogs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchSpeedListFragmentTest extends AppTestBase {

    /**
     * The tutorial's ***wifi*** marker is checked later: the setup page must not show the
     * asterisks. The single region has limitFreeFlag 2, and the second test adds a region next to
     * it.
     */
    static final String SWITCH_GAMES = "{\"list\":[{\"id\":41,\"name\":\"Kart Cup\",\"nameEn\":\"Kart Cup\",\"packageName\":\"switch.kart\","
            + "\"wifiSpeed\":1,\"showFeedBack\":true,\"wifiLinkTutorial\":\"Join ***wifi*** on the console\","
            + "\"regions\":[{\"mappingId\":52,\"belongRegion\":\"Japan\",\"limitFreeFlag\":2}]}],\"currentPage\":1,\"totalPage\":1}";

    @Before
    public void device() {
        // These answers are loaded before every test, so each page can load without extra setup.
        server.answer("switchGame/info/list", SWITCH_GAMES);
        server.answer("switchGame/info/hotSearchRecommendList", "{\"list\":[]}");
        server.answer("user/getUserInfo", "{\"userId\":\"5\"}");
        server.answer("user/center/getRemainSpeedTimeNew", "{\"remainSpeedTime\":3600}");
    }

    @Test
    public void consoleListSpeedsAGameAndItsConfigPageShowsTheWifiSteps() {
        // The id matches the userId in the user info answer.
        logIn("5");
        GameNavigator.openSwitchSpeedList(app);
        BaseActivity activity = startActivity(nextStarted());
        SwitchSpeedListFragment page = findFragment(activity, SwitchSpeedListFragment.class);
        RecyclerView list = first(page.getView(), RecyclerView.class);
        // The game row sits at position 1, so the list is scrolled there to lay that row out
        // before its views are looked up.
        list.scrollToPosition(1);
        settle();
        assertEquals("Kart Cup", ((TextView) list.findViewById(R.id.fragment_game_speed_adapter_item_title)).getText().toString());

        // The console game's one region and one mode are taken without asking.
        first(list, GameSpeedLayoutBtn.class).performClick();
        settle();
        Intent detail = nextStarted();
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), detail.getStringExtra("f_class"));
        GameSpeedCCBean bean = detail.getParcelableExtra("data");
        assertTrue(bean.isSwitchGame);
        // The only region's mappingId, 52, is passed on as mapping_id.
        assertEquals(52, detail.getIntExtra("mapping_id", 0));

        // Once the speed-up runs, the console's setup page shows the Wi-Fi steps.
        GameNavigator.openSwitchConfig(app, bean);
        BaseActivity config = startActivity(nextStarted());
        SwitchConfigFragment configPage = findFragment(config, SwitchConfigFragment.class);
        assertEquals(app.getString(R.string.switch_config_wifi_step_one), configPage.binding.topupLabel.getText().toString());
        String tutorial = configPage.binding.tokenLabel.getText().toString();
        // Only the text around the marker is checked: the asterisks must be gone, and what
        // replaces them is left open.
        assertTrue(tutorial, tutorial.startsWith("Join ") && tutorial.endsWith(" on the console") && !tutorial.contains("***"));
    }

    @Test
    public void twoRegionsAreOfferedAndAVipLineOffersTheNormalRoute() {
        logIn("5");
        // The region array is rewritten to hold two entries: Japan (52, limitFreeFlag 2) and Korea
        // (53, limitFreeFlag 1, vipLineFlag 2).
        server.answer("switchGame/info/list", SWITCH_GAMES.replace("\"limitFreeFlag\":2}]",
                "\"limitFreeFlag\":2},{\"mappingId\":53,\"belongRegion\":\"Korea\",\"limitFreeFlag\":1,\"vipLineFlag\":2}]"));
        GameNavigator.openSwitchSpeedList(app);
        BaseActivity activity = startActivity(nextStarted());
        RecyclerView list = first(findFragment(activity, SwitchSpeedListFragment.class).getView(), RecyclerView.class);
        list.scrollToPosition(1);
        settle();
        first(list, GameSpeedLayoutBtn.class).performClick();
        settle();

        // The regions and the console's one speed mode (Wi-Fi sharing, selected) are offered.
        SpeedChoiceDialog regions = (SpeedChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(regions.isShowing());
        View regionsView = regions.getWindow().getDecorView();
        // A console offers one mode, so Wi-Fi sharing is shown and already selected, and the
        // hotspot option stays hidden.
        assertTrue(regions.mTvWifiMode.isShown() && regions.mTvWifiMode.isSelected());
        assertFalse(regions.mTvHotspotMode.isShown());
        draw(regionsView, "switch_speed_choice_area");

        // The VIP line, for a user without VIP: the dialog offers the membership or the normal route.
        withText(regionsView, "Korea").performClick();
        settle();
        VipRouteDialog vip = (VipRouteDialog) ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.useNormalRouteText.isShown());
        draw(vip.getWindow().getDecorView(), "vip_route");
        vip.useNormalRouteText.performClick();
        settle();

        // The regions come back, and the free one goes on to the speed-up.
        SpeedChoiceDialog again = (SpeedChoiceDialog) ShadowDialog.getLatestDialog();
        // The regions come back as a new dialog instance, not as the first one shown again.
        assertTrue(again != regions && again.isShowing());
        withText(again.getWindow().getDecorView(), "Japan").performClick();
        settle();
        Intent detail = nextStarted();
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), detail.getStringExtra("f_class"));
        // Japan's mapping id, 52, reaches the detail page.
        assertEquals(52, detail.getIntExtra("mapping_id", 0));
    }

    @Test
    public void runFeedbackFromAConsoleRowIsSent() {
        // Two FAQ entries become the form's two radio buttons, in order, so the button at index 1
        // stands for id 4.
        server.answer("switch/faq/list", "[{\"id\":3,\"questionContent\":\"Lag spikes\"},{\"id\":4,\"questionContent\":\"Cannot connect\"}]");
        server.answer("switchGame/speed/feedback/submit", "\"ok\"");
        GameNavigator.openSwitchSpeedList(app);
        BaseActivity activity = startActivity(nextStarted());
        RecyclerView list = first(findFragment(activity, SwitchSpeedListFragment.class).getView(), RecyclerView.class);
        list.scrollToPosition(1);
        settle();
        list.findViewById(R.id.tv_feedback).performClick();
        BaseActivity feedbackActivity = startActivity(nextStarted());
        GameRunFeedbackFragment page = findFragment(feedbackActivity, GameRunFeedbackFragment.class);
        assertEquals("Kart Cup", page.gameNameText.getText().toString());
        assertEquals(2, page.ruleRadioGroup.getChildCount());

        // Without a chosen problem nothing is sent.
        View submit = page.getView().findViewById(R.id.fragment_game_run_feedback_submit);
        submit.performClick();
        settle();
        // No request is sent while no problem is chosen.
        assertTrue(server.requests("switchGame/speed/feedback/submit").isEmpty());

        ((RadioButton) page.ruleRadioGroup.getChildAt(1)).setChecked(true);
        page.descriptionEdit.setText("It drops every few minutes");
        // The double-click guard runs on the wall clock: this is a later click.
        ViewClickAspect.lastClickTimes.clear();
        submit.performClick();
        settle();
        Map<String, String> sent = server.requests("switchGame/speed/feedback/submit").get(0).fields;
        assertEquals("41", sent.get("gameId"));
        // The second radio button, picked above, is sent as FAQ id 4.
        assertEquals("4", sent.get("switchFaqId"));
        assertEquals("It drops every few minutes", sent.get("otherRemark"));
        assertEquals(GameSpeedTellUsSuccessFragment.class.getName(), nextStarted().getStringExtra("f_class"));
        // After a successful submit, the form's activity finishes and the success page is started.
        assertTrue(feedbackActivity.isFinishing());
    }

    @Test
    public void consoleGameDetailOpensTheCommentEditorWithTheUsersComment() {
        logIn("5");
        server.answer("switchGame/comment/commentList", "{\"list\":[{\"commentUser\":{\"id\":\"5\"},\"star\":4}]}");
        GameNavigator.openSwitchSpeedList(app);
        BaseActivity activity = startActivity(nextStarted());
        RecyclerView list = first(findFragment(activity, SwitchSpeedListFragment.class).getView(), RecyclerView.class);
        list.scrollToPosition(1);
        settle();
        // itemOf gives the whole row, and tapping the row opens the game detail, not the speed-up.
        itemOf(list.findViewById(R.id.fragment_game_speed_adapter_item_title)).performClick();
        Intent detail = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra("f_class"));
        GameDetailPagerFragment page = findFragment(startActivity(detail), GameDetailPagerFragment.class);

        // Writing a comment looks up the user's own first: the editor opens with it.
        page.bottomLayout.commentView.performClick();
        settle();
        Intent editor = nextStarted();
        assertEquals(GameScoreFragment.class.getName(), editor.getStringExtra("f_class"));
        CommentItemBean mine = editor.getParcelableExtra("data");
        // The comment handed to the editor is the one whose commentUser id is 5, the logged-in
        // user.
        assertEquals("5", mine.commentUser.id);
    }
}
