/*
 * Robolectric tests for game 12's detail page, opened the way a game row opens it through
 * GameNavigator. openDetail serves the game, related games and publisher games, checks the intent
 * and starts it. The tests then check the header and info tab, the links to the update log,
 * related, recommend and publisher pages, following, sharing and reporting, and the bottom bar's
 * binding. tapTab is also used by the comment tests to switch the pager's tabs.
 */
package com.zenneto.app.fragment.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.databinding.FragmentGameDetailBottomBinding;
import com.zenneto.app.fragment.game.publisher.GamePublisherFragment;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.dialog.ShareDialog;

/**
 * Job 3, game detail: the page a game row opens, its header and info tab from the served game,
 * the update log, related and publisher games, follow and report.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDetailPagerFragmentTest extends AppTestBase {

    /**
     * Game 12 from publisher 7 with a 1048576-byte version file and two tabs; publisher id 7 is
     * what the publisher links must pass on as id "7".
     */
    static final String DETAIL = "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"devRecommend\":\"Fast\","
            + "\"publisherId\":7,\"versionInfo\":{\"fileSize\":1048576}},\"publisher\":{\"name\":\"Pub Co\"},"
            + "\"tabs\":{\"details\":0,\"comment\":0}}";

    /** Opens game 12's detail as a game row does, with related and publisher games served. */
    BaseActivity openDetail() {
        // The answers are queued before the intent is started, since the page's requests go out
        // once it starts; the intent must name GameDetailPagerFragment and carry id "12".
        server.answer("game/info/getGameInfo", DETAIL);
        server.answer("game/info/getRelatedGames", "[{\"game\":{\"id\":21,\"name\":\"Moon Run\"}}]");
        server.answer("game/info/getGameByPublisherAndGameId", "{\"list\":[{\"game\":{\"id\":31,\"name\":\"Sun Fly\"}}]}");
        GameNavigator.openGameSearchByQuery(app, "12");
        Intent intent = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), intent.getStringExtra("f_class"));
        assertEquals("12", intent.getStringExtra("id"));
        return startActivity(intent);
    }

    @Test
    public void gameRowOpensDetailWithServedGame() {
        BaseActivity activity = openDetail();
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        assertEquals("12", server.requests("game/info/getGameInfo").get(0).fields.get("gameId"));
        assertEquals("Star Road", page.nameText.getText().toString());
        assertEquals("Pub Co", page.publisherText.getText().toString());
        // Two titles match the two entries in the served tabs object.
        assertEquals(2, page.titles.length);

        // the version row opens the update log, which lists the served versions
        GameDetailInfoFragment info = findFragment(activity, GameDetailInfoFragment.class);
        info.getView().findViewById(R.id.fragment_game_detail_info_version_time).performClick();
        Intent log = nextStarted();
        assertEquals(GameDetailAppUpdateLogFragment.class.getName(), log.getStringExtra("f_class"));
        // The log is answered after its intent is captured but before its page starts, and the
        // page must ask for gameId "12".
        server.answer("game/info/getUpdateLogs", "{\"list\":[{\"versionName\":\"2.4.1\",\"updateLog\":\"Faster start\"}]}");
        BaseActivity logActivity = startActivity(log);
        assertEquals("12", server.requests("game/info/getUpdateLogs").get(0).fields.get("gameId"));
        String logs = texts(logActivity.getWindow().getDecorView());
        assertTrue(logs, logs.contains("Faster start"));

        // related and publisher games at the end of the info tab; a related game opens its detail
        info.recyclerView.scrollToPosition(info.getItems().size() - 1);
        settle();
        String shown = texts(info.getView());
        assertTrue(shown, shown.contains("Moon Run") && shown.contains("Sun Fly"));
        ((View) withText(info.getView(), "Moon Run").getParent()).performClick();
        Intent related = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), related.getStringExtra("f_class"));
        assertEquals("21", related.getStringExtra("id"));

        // the two lists show their titles; the publisher games' title and the publisher's name
        // open the publisher's page
        draw(activity, "h4_game_detail");
        draw(info.getView(), "h4_game_detail_info");
        assertTrue(shown, shown.contains(app.getString(R.string.text_game_detail_recommend))
                && shown.contains(app.getString(R.string.game_detail_publisher_games)));
        // The recommend title opens GameDetailRecommendFragment for game 12. The publisher-games
        // title and the publisher name both pass publisher id 7.
        withText(info.getView(), app.getString(R.string.text_game_detail_recommend)).performClick();
        Intent recommend = nextStarted();
        assertEquals(GameDetailRecommendFragment.class.getName(), recommend.getStringExtra("f_class"));
        assertEquals("12", recommend.getStringExtra("id"));
        withText(info.getView(), app.getString(R.string.game_detail_publisher_games)).performClick();
        assertEquals("7", nextStarted().getStringExtra("id"));
        page.publisherText.performClick();
        Intent publisher = nextStarted();
        assertEquals(GamePublisherFragment.class.getName(), publisher.getStringExtra("f_class"));
        assertEquals("7", publisher.getStringExtra("id"));
        String bottom = texts(page.bottomLayout);
        assertTrue(bottom, bottom.contains(app.getString(R.string.text_write_comment)) && bottom.contains(app.getString(R.string.label_share)));
    }

    @Test
    public void followAndReportTheGame() {
        // Logging in and answering the follow status come before the page opens, and a second of
        // fake time lets the page load before its follow toggle is clicked.
        logIn(null);
        server.answer("game/info/getGameFollowStatus", "false");
        BaseActivity activity = openDetail();
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        advance(1000);

        // Clicking the toggle must send a follow request for game 12 and set follow on the page's
        // copy of the game.
        page.bottomLayout.toggleText.performClick();
        settle();
        assertEquals("12", server.requests("game/info/follow").get(0).fields.get("gameId"));
        assertTrue(page.gameDetail.game.follow);

        // share opens the share sheet with the game's name
        page.onOptionsItemSelected(new RoboMenuItem(R.id.uy));
        ShareDialog share = DialogManager.getInstance().findDialog(activity, ShareDialog.class);
        assertTrue(share.isShowing());
        share.dismiss();

        // R.id.sy starts DetailReportFragment with type "game".
        page.onOptionsItemSelected(new RoboMenuItem(R.id.sy));
        Intent report = nextStarted();
        assertEquals(DetailReportFragment.class.getName(), report.getStringExtra("f_class"));
        assertEquals("game", report.getStringExtra("type"));

        // Two complaint types, ids 3 and 4; choosing "Bad links" must send complaintId "4" along
        // with gameId "12", and the report activity must then finish.
        server.answer("game/info/getComplaintTypes", "[{\"id\":3,\"name\":\"Fake game\"},{\"id\":4,\"name\":\"Bad links\"}]");
        BaseActivity reportActivity = startActivity(report);
        DetailReportFragment form = findFragment(reportActivity, DetailReportFragment.class);
        withText(form.getView(), "Bad links").performClick();
        form.descriptionInput.setText("The download link does not work at all");
        form.getView().findViewById(R.id.fragment_game_report_commit).performClick();
        settle();
        Map<String, String> sent = server.requests("game/info/complaint").get(0).fields;
        assertEquals("12", sent.get("gameId"));
        assertEquals("4", sent.get("complaintId"));
        assertTrue(reportActivity.isFinishing());
    }

    /** The bottom bar's binding finds the speed button that its layout includes. */
    @Test
    public void bottomBarBindingBindsItsIncludedSpeedButton() {
        // The binding is inflated on its own, outside the page, only to check how the included
        // layout is wired.
        BaseActivity activity = openDetail();
        FragmentGameDetailBottomBinding binding = FragmentGameDetailBottomBinding.inflate(activity.getLayoutInflater());
        assertEquals(R.id.sa, binding.speedButton.getRoot().getId());
        // == checks that both fields hold the very same view, not merely equal ones.
        assertTrue(binding.bottomLayout.speedBtn == binding.speedButton.getRoot());
    }

    /**
     * Taps the middle of a tab, as a finger does, on the frame the screen shows (the widget places
     * its tabs when it draws).
     */
    public static void tapTab(TabWidget widget, int index) {
        // The widget only works out its tab bounds when it draws, so it is drawn once onto an
        // offscreen bitmap of its own size. Then a down and an up 50 ms apart are dispatched at
        // the centre of the chosen tab's bounds.
        widget.draw(new Canvas(Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF bounds = widget.tabs.get(index).bounds;
        long now = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
    }
}
