/*
 * Opens the game-browsing pages from one another the way the app does, through navigator calls, ad
 * actions, scheme routing and clicks, and checks both what each page shows and the fields of the
 * request it sent. follow takes the intent the app asked for last, checks which fragment its
 * f_class names and starts it, shown gathers the text of a page's whole window, and sent reads one
 * recorded request's fields. Each test first answers the paths its pages load, so a page's list
 * comes straight from the server's answer.
 */
package com.zenneto.app.fragment.game;

import static com.zenneto.app.fragment.game.search.GameSearchFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.common.service.ui.nav.GameNavigator;
import app.format.SchemeRouter;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment;
import com.zenneto.app.fragment.game.category.GameCategoryLabelFragment;
import com.zenneto.app.fragment.game.category.GameCategoryNewPaperFragment;
import com.zenneto.app.fragment.game.publisher.GamePublisherFragment;
import com.zenneto.app.fragment.game.reserve.GameReservePagerFragment;
import com.zenneto.app.fragment.game.tag.GameTagDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * Browsing: categories and tags, areas, ad categories, publishers, reservations, activity tags.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBrowseTest extends AppTestBase {

    /**
     * A single-game, single-page list; the total count is shown on screen, which the category test
     * checks ("12", "30").
     */
    private static String games(String name, int total) {
        return "{\"list\":[{\"game\":{\"id\":11,\"name\":\"" + name + "\"}}],\"currentPage\":1,\"totalPage\":1,\"totalCount\":" + total + "}";
    }

    private String shown(BaseActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * index counts the requests made to that path in the order they were sent, from 0.
     */
    private Map<String, String> sent(String path, int index) {
        return server.requests(path).get(index).fields;
    }

    /** Starts the page the app asked for last and checks which fragment it names. */
    private BaseActivity follow(Class<?> page) {
        Intent intent = nextStarted();
        assertEquals(page.getName(), intent.getStringExtra("f_class"));
        return startActivity(intent);
    }

    /** A page to start from: the category page with no categories. */
    private BaseActivity start() {
        // An empty category list gives a page to navigate from that loads nothing else.
        server.answer("game/tagCatagory/getAll", "[]");
        return openPage(GameCategoryLabelFragment.class, null);
    }

    @Test
    public void categoriesLeadToATagsGames() {
        server.answer("game/tagCatagory/getAll", "[{\"id\":1,\"name\":\"Genres\",\"tagList\":[{\"id\":3,\"name\":\"Action\"},{\"id\":4,\"name\":\"Puzzle\"}]},"
                + "{\"id\":2,\"name\":\"Themes\",\"tagList\":[{\"id\":5,\"name\":\"Space\"}]}]");
        server.answer("game/info/getGamesByTag", games("Block Fall", 12));
        BaseActivity labels = openPage(GameCategoryLabelFragment.class, null);
        draw(labels, "category_labels");
        String shown = shown(labels);
        assertTrue(shown, shown.contains("Genres") && shown.contains("Themes") && shown.contains("Space"));

        // Puzzle is tag 4, so its games are asked for with tagId 4, and the first tab orders them
        // by release time.
        assertTrue(click(labels.getWindow().getDecorView(), "Puzzle"));
        BaseActivity paper = follow(GameCategoryNewPaperFragment.class);
        draw(paper, "category_games");
        shown = shown(paper);
        assertTrue(shown, shown.contains("Block Fall") && shown.contains("12"));
        assertEquals("4", sent("game/info/getGamesByTag", 0).get("tagId"));
        assertEquals("releaseTime", sent("game/info/getGamesByTag", 0).get("orderType"));

        // The second tab lists the same tag by popularity.
        server.answer("game/info/getGamesByTag", games("Hot Blocks", 30));
        GameCategoryNewPaperFragment pager = findFragment(paper, GameCategoryNewPaperFragment.class);
        // The tab at index 1 is the second tab, which asks again with orderType "hot".
        pager.tabLayout.getChildAt(1).performClick();
        settle();
        shown = shown(paper);
        assertTrue(shown, shown.contains("Hot Blocks") && shown.contains("30"));
        // The newest request to the path is the one the second tab sent.
        assertEquals("hot", server.requests("game/info/getGamesByTag").get(server.requests("game/info/getGamesByTag").size() - 1).fields.get("orderType"));
    }

    @Test
    public void tagDetailAdCategoryAreaAndPublisherListTheirGames() {
        GameTagInfo tag = new GameTagInfo();
        tag.id = 6;
        tag.name = "Racing";
        tag.description = "Fast cars";
        server.answer("game/info/getGamesByTag", games("Drift King", 1));
        // start() only gives an activity for the navigator to start from.
        GameNavigator.openGameTagDetail(start(), tag);
        BaseActivity page = follow(GameTagDetailFragment.class);
        assertTrue(shown(page).contains("Drift King"));
        // The header draws the tag that the page was opened with.
        assertEquals("Fast cars", findFragment(page, GameTagDetailFragment.class).headerDesc.tagInfo.description);
        // The list's header takes the list's width, so the description wraps into lines.
        assertEquals(page.getWindow().getDecorView().getWidth(), findFragment(page, GameTagDetailFragment.class).headerDesc.getWidth());
        draw(page, "tag_detail");
        assertEquals("6", sent("game/info/getGamesByTag", 0).get("tagId"));

        AdItemBean ad = new AdItemBean();
        ad.id = 21;
        ad.objectId = 31;
        ad.title = "Summer";
        // For a category ad the page asks with the ad's own id (21), not its objectId.
        ad.objectType = AdItemBean.OBJECT_TYPE_CATEGORY;
        server.answer("game/info/getGameByCategory", games("Sun Quest", 1));
        AdItemBean.checkAdItemAction(page, ad);
        String shown = shown(follow(GameAdCategoryFragment.class));
        assertTrue(shown, shown.contains("Sun Quest"));
        assertEquals("21", sent("game/info/getGameByCategory", 0).get("categoryId"));

        // For a publisher ad it is the objectId (31) that is sent as publisherId.
        ad.objectType = AdItemBean.OBJECT_TYPE_PUBLISHER;
        server.answer("game/info/getGameByPublisher", games("Pub Game", 1));
        AdItemBean.checkAdItemAction(page, ad);
        shown = shown(follow(GamePublisherFragment.class));
        assertTrue(shown, shown.contains("Pub Game"));
        assertEquals("31", sent("game/info/getGameByPublisher", 0).get("publisherId"));

        server.answer("game/info/getAreaGame", games("Area Game", 1));
        // The area's code "new-area" is sent as the list's code field.
        SchemeRouter.openScheme(page, SchemeRouter.AREA_SCHEME, "new-area", "New", "");
        shown = shown(follow(GameAreaListFragment.class));
        assertTrue(shown, shown.contains("Area Game"));
        assertEquals("new-area", sent("game/info/getAreaGame", 0).get("code"));
    }

    @Test
    public void aTagsNextPageFollowsTheGamesUnderItsHeader() {
        GameTagInfo tag = new GameTagInfo();
        tag.id = 6;
        tag.name = "Racing";
        // totalPage 2 leaves a further page, so the list shows its load-more view.
        server.answer("game/info/getGamesByTag", "{\"list\":[{\"game\":{\"id\":11,\"name\":\"Drift King\"}}],\"currentPage\":1,\"totalPage\":2}");
        GameNavigator.openGameTagDetail(start(), tag);
        BaseActivity page = follow(GameTagDetailFragment.class);
        server.answer("game/info/getGamesByTag", "{\"list\":[{\"game\":{\"id\":12,\"name\":\"Road Rush\"}}],\"currentPage\":2,\"totalPage\":2}");
        findFragment(page, GameTagDetailFragment.class).loadMoreView.performClick();
        settle();
        // The load-more click is the second request to the path and asks for page 2.
        assertEquals("2", sent("game/info/getGamesByTag", 1).get("page"));
        String shown = shown(page);
        // Both games show, so the second page is added to the first rather than replacing it.
        assertTrue(shown, shown.contains("Drift King") && shown.contains("Road Rush"));
    }

    @Test
    public void reservationsAndActivityTagsShowTheirTabs() {
        server.answer("game/info/getGameByVersionType", games("Soon Out", 1));
        BaseActivity from = start();
        GameNavigator.openGameReserve(from);
        String shown = shown(follow(GameReservePagerFragment.class));
        assertTrue(shown, shown.contains("Soon Out"));
        // The reservation list asks with versionType 3.
        assertEquals("3", sent("game/info/getGameByVersionType", 0).get("versionType"));

        server.answer("activity/tag/list", "[{\"id\":41,\"name\":\"Events\"},{\"id\":42,\"name\":\"Gifts\"}]");
        server.answer("activity/common/selectByTagId", "{\"list\":[{\"id\":1,\"name\":\"Big Sale\",\"description\":\"Half price\"}],\"currentPage\":1,\"totalPage\":1}");
        GameNavigator.openActivityTagPager(from, 42);
        BaseActivity tags = follow(ActivityTagPagerFragment.class);
        // The "all" tab comes first, so tag 42 is the third page, and it is the one shown.
        assertEquals(2, findFragment(tags, ActivityTagPagerFragment.class).presenter.getCurrentIndex());
        shown = shown(tags);
        assertTrue(shown, shown.contains("Big Sale"));
        // The pager may load tabs other than 42, so every request to the path is checked for one
        // that carried tag 42.
        boolean asked = false;
        for (stubserver.StubServer.Recorded request : server.requests("activity/common/selectByTagId")) {
            asked |= "42".equals(request.fields.get("activityTagId"));
        }
        assertTrue(asked);
    }
}
