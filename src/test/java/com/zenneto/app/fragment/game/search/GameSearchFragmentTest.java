/*
 * Robolectric tests for the game search page and its parts: hot words, suggestions, results with
 * assist plugs, history, the missing-game form and the input's hint rotation. Each test reaches
 * the page through a navigator or a search bar, checks the captured intent's extras, and starts
 * it. It then drives the input or the toolbar and checks the requests the fake server recorded.
 * The click helper at the end finds a shown text by its ending and clicks it.
 */
package com.zenneto.app.fragment.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.MainNavigator;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.game.category.GameCategoryLabelFragment;
import com.zenneto.app.fragment.main.home.HomePagerFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSearchFragmentTest extends AppTestBase {

    /**
     * Two hot words on a single page: id 1 "alpha" and id 2 "beta". The id passed to the search
     * page picks which one the hint starts at.
     */
    private static final String HOT_WORDS = "{\"list\":[{\"id\":1,\"name\":\"alpha\"},{\"id\":2,\"name\":\"beta\"}],\"currentPage\":1,\"totalPage\":1}";

    /**
     * One flow over one search page: suggestions on open, a keyword search with plugs and games,
     * the missing-game form, a hot-word search, history and its deletion, then clearing.
     */
    @Test
    public void searchPageShowsHotWordsSearchesAndKeepsHistory() {
        // The category page's search menu opens the search page through GameNavigator.openSearch.
        server.answer("game/tagCatagory/getAll", "[]");
        // An empty tag list is enough for the category page to open and show its search action,
        // R.id.zy, which starts the search page with id 0 and type 0.
        BaseActivity category = openPage(GameCategoryLabelFragment.class, null);
        findFragment(category, GameCategoryLabelFragment.class).actionToolbar
                .getMenu().findItem(R.id.zy).getActionView().performClick();
        Intent intent = nextStarted();
        assertEquals(GameSearchFragment.class.getName(), intent.getStringExtra("f_class"));
        assertEquals(0, intent.getIntExtra("id", -1));
        assertEquals(0, intent.getIntExtra("type", -1));

        server.answer("game/info/getAreaGame", "{\"list\":[{\"game\":{\"id\":7,\"name\":\"Rec One\"}}],\"currentPage\":1,\"totalPage\":1}");
        server.answer("game/hotword/getList", HOT_WORDS);
        BaseActivity activity = startActivity(intent);
        GameSearchFragment search = findFragment(activity, GameSearchFragment.class);
        String shown = texts(search.getView());
        assertTrue(shown, shown.contains("alpha") && shown.contains("beta") && shown.contains("Rec One"));
        assertFalse("loaded, so no spinner", search.suggestionFragment.emptyImage.isShown());
        // The suggestions ask for games with code "search-recommend" and ads with code "hot-tags".
        // The ad request is only checked as recorded, since no answer is queued for it.
        assertEquals("search-recommend", server.requests("game/info/getAreaGame").get(0).fields.get("code"));
        assertEquals("hot-tags", server.requests("content/ad/getPageByCode").get(0).fields.get("code"));

        // Typing a keyword and pressing search: games and assist plugs (two shown, then "more").
        server.answer("game/info/search", "{\"list\":[{\"game\":{\"id\":9,\"name\":\"Gamma Quest\"}}],\"currentPage\":1,\"totalPage\":1}");
        // Three plugs are served so that the first two show and the third stays hidden until the
        // list is expanded.
        server.answer("auxiliaryTool/gpm/search", "[{\"name\":\"Plug A\"},{\"name\":\"Plug B\"},{\"name\":\"Plug C\"}]");
        EditText input = activity.findViewById(R.id.d0);
        input.setText("gamma");
        // The keyword is sent as field name to both the game search and the plug search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("gamma", server.requests("game/info/search").get(0).fields.get("name"));
        assertEquals("gamma", server.requests("auxiliaryTool/gpm/search").get(0).fields.get("name"));
        GameSearchResultFragment results = search.resultFragment;
        shown = texts(results.getView());
        assertTrue(shown, shown.contains("Plug B") && !shown.contains("Plug C"));
        assertFalse("loaded, so no spinner", results.emptyImage.isShown());
        // The laid-out child at index 3 is the one whose click must reveal "Plug C".
        results.recyclerView.getChildAt(3).performClick();
        settle();
        assertTrue(texts(results.getView()).contains("Plug C"));
        // The game result comes after the plug rows, so the last item is scrolled in before "Gamma
        // Quest" is read.
        results.recyclerView.scrollToPosition(results.getItems().size() - 1);
        advance(100);
        assertTrue(texts(results.getView()).contains("Gamma Quest"));

        // "Submit a game" opens the search feedback page, which sends the missing game's name.
        draw(activity, "h4_search_results");
        TextView submitGame = activity.findViewById(R.id.fragment_game_search_submit_game);
        assertTrue(submitGame.isShown());
        assertEquals(app.getString(R.string.search_submit_missing_game), submitGame.getText().toString());
        submitGame.performClick();
        Intent report = nextStarted();
        assertEquals(GameSearchReportFragment.class.getName(), report.getStringExtra("f_class"));
        assertEquals(0, report.getIntExtra("type", -1));
        // The feedback page sends the name input as gameName and the contact input as remark, then
        // finishes.
        server.answer("game/feedback/noCollect", "\"ok\"");
        BaseActivity reportPage = startActivity(report);
        ((EditText) reportPage.findViewById(R.id.fragment_game_search_report_input_name)).setText("Delta Run");
        ((EditText) reportPage.findViewById(R.id.fragment_game_search_report_input_contact)).setText("on the store");
        draw(reportPage, "h4_search_report");
        TextView submit = reportPage.findViewById(R.id.fragment_game_search_report_btn);
        assertEquals(app.getString(R.string.label_submit), submit.getText().toString());
        submit.performClick();
        settle();
        assertEquals("Delta Run", server.requests("game/feedback/noCollect").get(0).fields.get("gameName"));
        assertEquals("on the store", server.requests("game/feedback/noCollect").get(0).fields.get("remark"));
        assertTrue(reportPage.isFinishing());

        // A hot word searches too; the history (newest first) now holds both keywords.
        click(findFragment(activity, GameSearchHotFragment.class).getView(), "beta");
        settle();
        assertEquals("beta", server.requests("game/info/search").get(1).fields.get("name"));
        // The expected text lists "beta" before "gamma", newest first, each followed by a bar.
        assertEquals("beta|gamma|", texts(findFragment(activity, GameSearchHistoryFragment.class).keywordLayout));

        // The history's delete button empties it, and the history block hides.
        GameSearchHistoryFragment history = findFragment(activity, GameSearchHistoryFragment.class);
        // The first SearchDelView in the history is its delete button; after it is clicked, the
        // history block must no longer be shown.
        first(history.getView(), com.zenneto.app.widget.search.SearchDelView.class).performClick();
        settle();
        assertFalse(history.historyContainer.isShown());

        // Clearing the input hides the results again.
        activity.findViewById(R.id.c0).performClick();
        settle();
        assertFalse(results.getView().isShown());
    }

    /**
     * The intent carries hot-word id 2, so the hint starts at "beta". After 3000 ms it is "alpha",
     * wrapping from the second of the two words back to the first. An empty search then uses the
     * word on show.
     */
    @Test
    public void homeBarKeywordIdStartsTheHintRotationAtThatWord() {
        server.answer("game/hotword/getList", HOT_WORDS);
        server.answer("game/tagCatagory/getAll", "[]");
        BaseActivity home = openPage(GameCategoryLabelFragment.class, null);
        // The home bar reports the id of the hot word on show.
        GameNavigator.openSearchWithType(home, 2);
        Intent intent = nextStarted();
        assertEquals(GameSearchFragment.class.getName(), intent.getStringExtra("f_class"));
        assertEquals(2, intent.getIntExtra("id", -1));
        assertEquals(0, intent.getIntExtra("type", -1));
        BaseActivity activity = startActivity(intent);
        EditText input = activity.findViewById(R.id.d0);
        assertEquals("beta", input.getHint().toString());
        advance(3000);
        assertEquals("alpha", input.getHint().toString());
        // An empty input searches the word on show.
        server.answer("game/info/search", "{\"list\":[],\"currentPage\":1,\"totalPage\":1}");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("alpha", server.requests("game/info/search").get(0).fields.get("name"));
    }

    @Test
    public void searchOnAnEmptyBoxBeforeHotWordsKeepsTheSuggestions() {
        // No hot word comes in: the home bar shows its placeholder, and a tap opens the search page.
        answerMainScreen();
        MainNavigator.openMainTab(app, MainFragment.homeTab);
        MainActivity main = startActivity(nextStarted());
        HomePagerFragment home = findFragment(main, HomePagerFragment.class);
        assertEquals(app.getString(R.string.search_hint), ((EditText) home.searchLayout.findViewById(R.id.d0)).getHint().toString());
        home.searchLayout.performClick();
        Intent intent = nextStarted();
        assertEquals(GameSearchFragment.class.getName(), intent.getStringExtra("f_class"));
        server.answer("game/info/getAreaGame", "{\"list\":[{\"game\":{\"id\":7,\"name\":\"Rec One\"}}],\"currentPage\":1,\"totalPage\":1}");
        BaseActivity activity = startActivity(intent);
        GameSearchFragment search = findFragment(activity, GameSearchFragment.class);

        // The user presses the search menu with nothing typed: nothing is searched or kept, and the
        // suggestions stay.
        search.actionToolbar.getMenu().getItem(0).getActionView().performClick();
        settle();
        draw(activity, "h4_search_empty_box");
        assertTrue(server.requests("game/info/search").isEmpty());
        assertFalse(search.resultFragment.getView().isShown());
        assertTrue(texts(search.getView()).contains("Rec One"));
        assertFalse(findFragment(activity, GameSearchHistoryFragment.class).historyContainer.isShown());
    }

    /**
     * Depth-first search from view for the first shown TextView whose text ends with text; returns
     * what its performClick returns. Matching by ending means "beta" also matches "xbeta". When a
     * match's performClick returns false, the search carries on with the next siblings. It returns
     * false when nothing was clicked.
     */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
