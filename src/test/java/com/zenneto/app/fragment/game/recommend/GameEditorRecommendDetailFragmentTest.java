/*
 * Robolectric test of the editor article path. From game 12's info tab the top article opens
 * article 40. The test checks the article's header, its game and tool rows, its cover and its
 * comments, then the comment editor, the like and the editor's own article list. Requests are
 * checked for the ids they carry: itemId 40 for the article, appTopicId 40 for its comments, id 40
 * for the like and userId 3 for the editor's list.
 */
package com.zenneto.app.fragment.game.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.game.detail.GameDetailInfoFragment;
import com.zenneto.app.fragment.game.comment.GameScoreFragment;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendDetailHeaderIcon;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.common.service.ui.nav.GameNavigator;

/**
 * Job 5, editor articles: a game's top article opens the article page with its cover, editor and
 * comments; the editor's "see all" leads to the editor's article list, whose rows open articles.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEditorRecommendDetailFragmentTest extends AppTestBase {

    /**
     * Game 12 whose top article is 40; the article row is clicked in the info tab below.
     */
    static final String DETAIL = "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"versionInfo\":{}},"
            + "\"publisher\":{\"name\":\"Pub Co\"},\"tabs\":{\"details\":0,\"comment\":-1},"
            + "\"topArticle\":{\"id\":40,\"title\":\"Guide to Star Road\"}}";
    /**
     * Article 40 by editor 3, "Ed", with two items: one carrying game 13 "Moon Run" and one
     * carrying tool 5 "Star Helper". Both item contents are an empty JSON object.
     */
    static final String ARTICLE = "{\"id\":40,\"title\":\"Guide to Star Road\",\"comment\":0,\"viewCount\":3,"
            + "\"appTopicUser\":{\"id\":\"3\",\"nickName\":\"Ed\"},\"items\":["
            + "{\"appTopicItem\":{\"objectType\":2,\"content\":\"{}\"},\"game\":{\"id\":13,\"name\":\"Moon Run\",\"versionInfo\":{}}},"
            + "{\"appTopicItem\":{\"objectType\":11,\"content\":\"{}\"},\"auxiliaryTool\":{\"id\":5,\"gameId\":12,\"name\":\"Star Helper\"}}]}";

    /**
     * A single chained flow: each intent captured with nextStarted is checked, and most are then
     * started as the next page.
     */
    @Test
    public void topArticleOpensArticleWithCommentsAndEditorList() {
        server.answer("game/info/getGameInfo", DETAIL);
        GameNavigator.openGameSearchByQuery(app, "12");
        BaseActivity activity = startActivity(nextStarted());
        advance(100);
        GameDetailInfoFragment info = findFragment(activity, GameDetailInfoFragment.class);
        // itemOf gives the row around the article's title; clicking it must start
        // GameEditorRecommendDetailFragment with id "40".
        itemOf(withText(info.getView(), "Guide to Star Road")).performClick();
        Intent intent = nextStarted();
        assertEquals(GameEditorRecommendDetailFragment.class.getName(), intent.getStringExtra("f_class"));
        assertEquals("40", intent.getStringExtra("id"));

        server.answer("content/appTopic/getByIdNew", ARTICLE);
        server.answer("appTopic/comment/commentList", "{\"list\":[{\"comment\":{\"id\":50,\"content\":\"Nice guide\"},"
                + "\"commentUser\":{\"id\":\"8\",\"nickName\":\"Ann\"}}]}");
        BaseActivity article = startActivity(intent);
        advance(100);
        GameEditorRecommendDetailFragment page = findFragment(article, GameEditorRecommendDetailFragment.class);
        assertEquals("40", server.requests("content/appTopic/getByIdNew").get(0).fields.get("itemId"));
        String shows = texts(page.getView());
        assertTrue(shows, shows.contains("Guide to Star Road") && shows.contains("Ed"));

        // the article's game row and assist-tool row show their names
        page.recyclerView.scrollToPosition(4);
        advance(100);
        shows = texts(page.getView());
        assertTrue(shows, shows.contains("Moon Run") && shows.contains("Star Helper"));
        draw(article, "article_page_game_and_tool");

        // the cover keeps its 360:202 shape and draws its placeholder
        GameEditorRecommendDetailHeaderIcon cover = first(page.getView(), GameEditorRecommendDetailHeaderIcon.class);
        assertTrue(cover.getWidth() > 0);
        assertEquals(cover.getWidth() * 202 / 360, cover.getHeight());
        Bitmap drawn = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        cover.draw(new Canvas(drawn));
        assertTrue(drawn.getPixel(cover.getWidth() / 2, cover.getHeight() / 2) != 0);

        // the article's comments follow the article
        page.recyclerView.scrollToPosition(page.recyclerView.getAdapter().getItemCount() - 1);
        advance(100);
        shows = texts(page.getView());
        assertTrue(shows, shows.contains("Nice guide"));
        assertEquals("40", server.requests("appTopic/comment/commentList").get(0).fields.get("appTopicId"));
        draw(article, "article_page");

        // the bottom bar's comment button opens the article's comment editor
        article.findViewById(R.id.Xv).performClick();
        Intent editor = nextStarted();
        assertEquals(GameScoreFragment.class.getName(), editor.getStringExtra("f_class"));
        assertEquals("40", editor.getStringExtra("id"));

        // liking the article turns its like icon from grey to red
        View like = article.findViewById(R.id.Uv);
        // The R.id.Uv view's centre pixel is read before and after the like, and the test only
        // requires the two to differ. Logging in as user 8 and answering the follow status come
        // before the click.
        int before = draw(like, "article_like_before").getPixel(like.getWidth() / 2, like.getHeight() / 2);
        server.answer("game/info/getGameFollowStatus", "false");
        logIn("8");
        server.answer("content/appTopic/praise", "\"ok\"");
        like.performClick();
        settle();
        // The like goes to content/appTopic/praise with field id, not commentId.
        assertEquals("40", server.requests("content/appTopic/praise").get(0).fields.get("id"));
        int after = draw(like, "article_like_after").getPixel(like.getWidth() / 2, like.getHeight() / 2);
        assertTrue(before != after);

        // the editor's articles
        page.recyclerView.scrollToPosition(0);
        advance(100);
        draw(article, "article_page_top");
        page.getView().findViewById(R.id.fragment_game_editor_detail_item_info_see_all).performClick();
        Intent list = nextStarted();
        assertEquals(GameEditorRecommendListFragment.class.getName(), list.getStringExtra("f_class"));
        server.answer("content/appTopic/getPageNew", "{\"list\":[{\"id\":41,\"title\":\"Star Road tips\"}]}");
        BaseActivity listActivity = startActivity(list);
        advance(100);
        // The editor's list is requested with userId "3", the article's appTopicUser id; clicking
        // its first row must open article 41.
        assertEquals("3", server.requests("content/appTopic/getPageNew").get(0).fields.get("userId"));
        GameEditorRecommendListFragment listPage = findFragment(listActivity, GameEditorRecommendListFragment.class);
        assertEquals("Star Road tips", listPage.getItems().get(0).title);
        listPage.recyclerView.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(GameEditorRecommendDetailFragment.class.getName(), next.getStringExtra("f_class"));
        assertEquals("41", next.getStringExtra("id"));
    }
}
