/*
 * Checks the speed recommendations page against two stubbed lists: a hot list whose game shows in
 * the ad row, and a paged list that fills the game rows. It first checks that both render and that
 * the newest list is requested. It then taps the hot tab and checks the new request's type, the
 * new rows and the tab's selected state. Last, it scrolls to the bottom "tell us" row and follows
 * it to its page.
 */
package com.zenneto.app.fragment.game.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;

/** Speed feedback: the speed recommendations, with their ad row, category tabs and "tell us" row. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class GameSpeedRecommendFragmentTest extends AppTestBase {

    /**
     * Builds a one-page answer with two games, named name and name + " 2". Finding the "2" title
     * proves the second row rendered, and a different name per tab shows which list is on screen.
     */
    private static String games(String name) {
        return "{\"list\":[{\"game\":{\"id\":11,\"name\":\"" + name + "\"}},{\"game\":{\"id\":12,\"name\":\"" + name + " 2\"}}],"
                + "\"currentPage\":1,\"totalPage\":1,\"totalCount\":2}";
    }

    @Test
    public void recommendationsShowAdsGamesAndTabs() {
        // The hot list's single game also carries a gameInfo block with a devRecommend line.
        server.answer("content/indexPage/getSpeedRecommendHotList", "{\"list\":[{\"item\":{\"gameId\":11,\"name\":\"Star Port\"},"
                + "\"gameInfo\":{\"id\":11,\"name\":\"Star Port\",\"devRecommend\":\"Fly far\"}}],\"currentPage\":1,\"totalPage\":1}");
        server.answer("content/indexPage/getSpeedRecommendList", games("New Game"));
        BaseActivity activity = openPage(GameSpeedRecommendFragment.class, null);
        draw(activity, "speed_recommend");
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("New Game 2"));
        // The ad row holds its carousel, which shows the ad.
        assertTrue(findFragment(activity, GameSpeedRecommendAdFragment.class).isAdded());
        assertTrue(shown, shown.contains("Star Port"));
        // The first list request, made when the page opens, asks for type_newest.
        assertEquals("type_newest", server.requests("content/indexPage/getSpeedRecommendList").get(0).fields.get("recommendType"));

        // The answer is replaced before the tab tap, so the next list request returns the "Hot
        // Game" pair.
        server.answer("content/indexPage/getSpeedRecommendList", games("Hot Game"));
        activity.findViewById(R.id.fragment_game_speed_recommend_header_layout_hot).performClick();
        settle();
        List<StubServer.Recorded> asked = server.requests("content/indexPage/getSpeedRecommendList");
        // The latest recorded request is the one the tab tap sent.
        assertEquals("type_hottest", asked.get(asked.size() - 1).fields.get("recommendType"));
        shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Hot Game 2"));
        // The hot tab reports itself selected after the tap.
        assertTrue(activity.findViewById(R.id.fragment_game_speed_recommend_header_layout_hot).isSelected());
        draw(activity, "speed_recommend_hot");

        // Below the games, the "tell us" row opens the page that asks for a game's speed-up.
        RecyclerView list = findFragment(activity, GameSpeedRecommendFragment.class).recyclerView;
        // Scrolls to the last adapter item, which is the "tell us" row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        draw(activity, "speed_recommend_bottom");
        // The row is found through the list, since it is laid out only after the scroll.
        list.findViewById(R.id.fragment_game_speed_reocmmend_bottom_layout_tip).performClick();
        assertEquals(GameSpeedTellUsFragment.class.getName(), nextStarted().getStringExtra("f_class"));
    }
}
