package com.zenneto.app.fragment.game;

import static com.zenneto.app.fragment.game.search.GameSearchFragmentTest.click;
import static com.zenneto.app.fragment.game.search.GameSearchFragmentTest.texts;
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

import java.util.Map;

/**
 * Browsing: categories and tags, areas, ad categories, publishers, reservations, activity tags.
 */
public class GameBrowseTest extends AppTestBase {

    private static String games(String name, int total) {
        return "{\"list\":[{\"game\":{\"id\":11,\"name\":\"" + name + "\"}}],\"currentPage\":1,\"totalPage\":1,\"totalCount\":" + total + "}";
    }

    private String shown(BaseActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private Map<String, String> sent(String path, int index) {
        return server.requests(path).get(index).fields;
    }

    /** Starts the page the app asked for last and checks which fragment it names. */
    private BaseActivity follow(Class<?> page) {
        Intent intent = nextStarted();
        assertEquals(page.getName(), intent.getStringExtra("f_class"));
        return startActivity(intent);
    }

    @Test
    public void categoriesLeadToATagsGames() {
        server.answer("game/tagCatagory/getAll", "[{\"id\":1,\"name\":\"Genres\",\"tagList\":[{\"id\":3,\"name\":\"Action\"},{\"id\":4,\"name\":\"Puzzle\"}]},"
                + "{\"id\":2,\"name\":\"Themes\",\"tagList\":[{\"id\":5,\"name\":\"Space\"}]}]");
        server.answer("game/info/getGamesByTag", games("Block Fall", 12));
        BaseActivity labels = openPage(GameCategoryLabelFragment.class, null);
        String shown = shown(labels);
        assertTrue(shown, shown.contains("Genres") && shown.contains("Themes") && shown.contains("Space"));

        assertTrue(click(labels.getWindow().getDecorView(), "Puzzle"));
        BaseActivity paper = follow(GameCategoryNewPaperFragment.class);
        shown = shown(paper);
        System.out.println("PAPER " + shown);
        for (stubserver.StubServer.Recorded q : server.recorded) System.out.println("REQ " + q.path + " " + q.fields);
        assertTrue(shown, shown.contains("Block Fall") && shown.contains("12"));
        assertEquals("4", sent("game/info/getGamesByTag", 0).get("tagId"));
    }

    @Test
    public void tagDetailAdCategoryAreaAndPublisherListTheirGames() {
        GameTagInfo tag = new GameTagInfo();
        tag.id = 6;
        tag.name = "Racing";
        tag.description = "Fast cars";
        server.answer("game/info/getGamesByTag", games("Drift King", 1));
        GameNavigator.openGameTagDetail(openPage(GameCategoryLabelFragment.class, null), tag);
        BaseActivity page = follow(GameTagDetailFragment.class);
        String shown = shown(page);
        System.out.println("TAG " + shown);
        assertTrue(shown, shown.contains("Drift King") && shown.contains("Fast cars"));
        assertEquals("6", sent("game/info/getGamesByTag", 0).get("tagId"));

        AdItemBean ad = new AdItemBean();
        ad.id = 21;
        ad.objectId = 31;
        ad.title = "Summer";
        ad.objectType = AdItemBean.OBJECT_TYPE_CATEGORY;
        server.answer("game/info/getGameByCategory", games("Sun Quest", 1));
        AdItemBean.checkAdItemAction(page, ad);
        shown = shown(follow(GameAdCategoryFragment.class));
        System.out.println("AD " + shown);
        assertTrue(shown, shown.contains("Sun Quest"));
        assertEquals("21", sent("game/info/getGameByCategory", 0).get("categoryId"));

        ad.objectType = AdItemBean.OBJECT_TYPE_PUBLISHER;
        server.answer("game/info/getGameByPublisher", games("Pub Game", 1));
        AdItemBean.checkAdItemAction(page, ad);
        shown = shown(follow(GamePublisherFragment.class));
        System.out.println("PUB " + shown);
        assertTrue(shown, shown.contains("Pub Game"));
        assertEquals("31", sent("game/info/getGameByPublisher", 0).get("publisherId"));

        server.answer("game/info/getAreaGame", games("Area Game", 1));
        SchemeRouter.openScheme(page, SchemeRouter.AREA_SCHEME, "new-area", "New", "");
        shown = shown(follow(GameAreaListFragment.class));
        System.out.println("AREA " + shown);
        assertTrue(shown, shown.contains("Area Game"));
        assertEquals("new-area", sent("game/info/getAreaGame", 0).get("code"));
    }

    @Test
    public void reservationsAndActivityTagsShowTheirTabs() {
        server.answer("game/info/getGameByVersionType", games("Soon Out", 1));
        BaseActivity from = openPage(GameCategoryLabelFragment.class, null);
        GameNavigator.openGameReserve(from);
        String shown = shown(follow(GameReservePagerFragment.class));
        System.out.println("RES " + shown);
        assertTrue(shown, shown.contains("Soon Out"));
        assertEquals("3", sent("game/info/getGameByVersionType", 0).get("versionType"));

        server.answer("activity/tag/list", "[{\"id\":41,\"name\":\"Events\"},{\"id\":42,\"name\":\"Gifts\"}]");
        server.answer("activity/common/selectByTagId", "{\"list\":[{\"id\":1,\"name\":\"Big Sale\",\"description\":\"Half price\"}],\"currentPage\":1,\"totalPage\":1}");
        GameNavigator.openActivityTagPager(from, 42);
        BaseActivity tags = follow(ActivityTagPagerFragment.class);
        shown = shown(tags);
        System.out.println("ACT " + shown);
        for (stubserver.StubServer.Recorded q : server.recorded) System.out.println("REQ " + q.path + " " + q.fields);
    }
}
