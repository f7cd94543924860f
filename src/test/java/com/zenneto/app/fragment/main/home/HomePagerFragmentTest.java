/*
 * Fills the home tab from test-server answers and walks through its four pager pages: the
 * recommend feed with banner and area rows, the rankings, the online games and the assist-plug
 * tab. games builds the game list that several answers embed. The single test switches on
 * isShowAssistPlugTab and turns it off again in finally, because the config singleton outlives a
 * test.
 */
package com.zenneto.app.fragment.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.app.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.common.service.ui.nav.MainNavigator;
import app.format.ConfigManager;

/**
 * The home tab of the main screen: the recommend feed with its banner, the rankings, the online
 * games and the assist-plug tab, each filled from the backend.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePagerFragmentTest extends AppTestBase {

    @Before
    public void backendAnswers() {
        // Registers the answers the main screen needs before any test opens it.
        answerMainScreen();
    }

    /**
     * Builds a JSON array of game entries: games("A", "B") gives
     * [{"game":{"id":1,"name":"A","packageName":"com.example.g0"}},{"game":{"id":2,"name":"B","packageName":"com.example.g1"}}].
     * Ids count from 1 and package suffixes from 0. Names go in unescaped, and no names gives [].
     */
    static String games(String... names) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            out.append(i > 0 ? "," : "").append("{\"game\":{\"id\":").append(i + 1)
                    .append(",\"name\":\"").append(names[i]).append("\",\"packageName\":\"com.example.g").append(i).append("\"}}");
        }
        return out.append("]").toString();
    }

    @Test
    public void homeTabShowsFeedRankingsOnlineGamesAndPlugs() {
        server.answer("activity/appBanner/getLastActivityBanner", "[{\"id\":1,\"type\":7,\"title\":\"Event\",\"icon\":\"\","
                + "\"gameInfoDto\":{\"game\":{\"id\":9,\"name\":\"Banner Game\"}}}]");
        // Five areas with different type and showStyle values, so the feed gets rows of several
        // kinds to scroll through.
        server.answer("index/area/list", "[{\"id\":1,\"name\":\"Picked for you\",\"type\":1,\"showStyle\":1,"
                + "\"gameInfoDtoList\":" + games("Star Racer", "Castle Quest") + "},"
                + "{\"id\":2,\"name\":\"More games\",\"type\":1,\"showStyle\":0,\"gameInfoDtoList\":" + games("Moon Miner") + "},"
                + "{\"id\":3,\"name\":\"Events\",\"type\":2,\"activityList\":[{\"id\":5,\"name\":\"Spring\",\"banner\":\"\"}]},"
                + "{\"id\":4,\"name\":\"Featured\",\"type\":5,\"showStyle\":1,\"customIndexAreaItemList\":[{\"id\":6,\"title\":\"Guide Card\"}]},"
                + "{\"id\":5,\"name\":\"Handy links\",\"type\":5,\"showStyle\":0,"
                + "\"customIndexAreaItemList\":[{\"id\":7,\"title\":\"Speed Guide\",\"subTitle\":\"Tips\"}]}]");
        server.answer("index/game/recommend", "{\"list\":" + games("Top Game") + ",\"currentPage\":1,\"totalPage\":1}");
        server.answer("index/game/cloudGame", "{\"list\":" + games("Cloud Game", "Sky Game") + ",\"currentPage\":1,\"totalPage\":1}");
        server.answer("auxiliaryTool/gpm/recommendList", "{\"list\":[{\"id\":8,\"gameId\":3,\"name\":\"Speed Helper\"}],\"currentPage\":1,\"totalPage\":1}");
        server.answer("auxiliaryTool/gpm/categoryList", "{\"list\":[{\"id\":4,\"name\":\"Tools\"}],\"currentPage\":1,\"totalPage\":1}");
        // Without this switch the pager has no fourth page for the plugs.
        ConfigManager.getInstance().getBaseConfig().isShowAssistPlugTab = true;
        try {
            MainNavigator.openMainTab(app, MainFragment.homeTab);
            MainActivity main = startActivity(nextStarted());
            HomePagerFragment home = findFragment(main, HomePagerFragment.class);

            androidx.recyclerview.widget.RecyclerView list = findFragment(main, HomeRecommendFragment.class).recyclerView;
            String feed = texts(list);
            assertTrue(feed, feed.contains("Banner Game") && feed.contains("Picked for you")
                    && feed.contains("Star Racer") && feed.contains("Castle Quest"));
            // the tab on show is drawn in another colour than the others
            draw(main, "h4_home");
            // The user scrolls down through the other kinds of rows.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
                feed += texts(list);
            }
            for (String shown : new String[]{"More games", "Moon Miner", "Events", "Featured", "Guide Card", "Handy links", "Speed Guide", "Tips"}) {
                assertTrue(shown + " in " + feed, feed.contains(shown));
            }
            draw(main, "h4_home_rows");
            android.content.res.ColorStateList tabColors = home.tabWidget.getTextColors();
            // The colour for a selected, enabled tab is compared with the colour for an enabled
            // one alone.
            int selected = tabColors.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, 0);
            assertTrue(selected != tabColors.getColorForState(new int[]{android.R.attr.state_enabled}, 0));

            // The user swipes to the rankings, the online games and the plug tab.
            home.viewPager.setCurrentItem(1);
            settle();
            String ranking = texts(home.presenter.getCurrentFragment().getView());
            assertTrue(ranking, ranking.contains("Top Game"));

            // The rankings page loads index/game/recommend with type 3.
            assertEquals("3", server.requests("index/game/recommend").get(0).fields.get("type"));

            home.viewPager.setCurrentItem(2);
            settle();
            assertTrue(texts(home.presenter.getCurrentFragment().getView()).contains("Cloud Game"));
            // the online games stand four to a row
            androidx.recyclerview.widget.RecyclerView online = findFragment(main, HomeOnlineGameFragment.class).recyclerView;
            // Equal tops for the first two cells mean they share a row.
            assertEquals(online.getChildAt(0).getTop(), online.getChildAt(1).getTop());
            advance(1000);
            draw(main, "h4_home_online");

            home.viewPager.setCurrentItem(3);
            settle();
            String plugs = texts(home.presenter.getCurrentFragment().getView());
            assertTrue(plugs, plugs.contains("Tools") && plugs.contains("Speed Helper"));
            advance(1000); // the pager's scroll to the plug tab ends
            draw(main, "h4_home_plugs");
        } finally {
            // Restores the shared config even when an assertion fails, so later tests get no plug
            // tab.
            ConfigManager.getInstance().getBaseConfig().isShowAssistPlugTab = false;
        }
    }
}
