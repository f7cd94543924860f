/*
 * Serves the home area list and opens HomeRecommendFragment, whose presenter turns each served
 * area into a typed row in items. The first test checks each row's view type, which served fields
 * reach each row's bean, and how getLists pages the tool list. The second test gets one good
 * answer, then a 500 error on the next request, and expects a newly opened page to still show the
 * game from the first answer. The tests poll the clock in 100 ms steps because the area list
 * answer can arrive late.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.fragment.main.home.HomeRecommendFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RecommendListPresenterTest extends AppTestBase {

    @Test
    public void servedAreaListBecomesTypedRows() {
        // Six areas are served. The sixth has type 0 and no lists.
        server.answer("index/area/list", "["
                + "{\"id\":1,\"name\":\"Hot\",\"type\":1,\"showStyle\":1,\"gameInfoDtoList\":[{\"game\":{\"id\":5,\"name\":\"G5\"}}]},"
                + "{\"id\":2,\"name\":\"Cats\",\"type\":3,\"indexAreaItemList\":[{\"id\":8,\"title\":\"RPG\",\"foreignName\":\"Role play\"}]},"
                + "{\"id\":3,\"name\":\"Events\",\"type\":2,\"activityList\":[{\"description\":\"Sale\"}]},"
                + "{\"id\":4,\"name\":\"Tools\",\"type\":4,\"auxiliaryToolList\":[{\"name\":\"t1\"},{\"name\":\"t2\"},{\"name\":\"t3\"},{\"name\":\"t4\"}]},"
                + "{\"id\":5,\"name\":\"Mine\",\"type\":5,\"showStyle\":2,\"customIndexAreaItemList\":[{\"title\":\"C1\"}]},"
                + "{\"id\":6,\"type\":0}]");
        HomeRecommendFragment page = findFragment(openPage(HomeRecommendFragment.class, null), HomeRecommendFragment.class);
        // The area list is asked for once the banner request has ended; its answer may come late.
        for (int i = 0; i < 50 && page.presenter.items.isEmpty(); i++) {
            advance(100);
        }

        assertEquals(1, server.requests("index/area/list").size());
        List<Integer> types = new ArrayList<>();
        for (BaseBean row : page.presenter.items) {
            types.add(row.mViewType);
        }
        // Rows follow the served order. The fifth area, with type 5 and showStyle 2, gets view
        // type 55, and the type-0 area gives no row, leaving five rows.
        assertEquals("[1, 3, 2, 4, 55]", types.toString());
        // The category chips and the tools show in their rows.
        String screen = texts(page.getView());
        assertTrue(screen, screen.contains("Role play"));
        // Scrolling to row 3 binds the tools row so that its texts are drawn.
        page.recyclerView.scrollToPosition(3);
        settle();
        screen = texts(page.getView());
        assertTrue(screen, screen.contains("t1"));
        assertEquals("G5", bean(page, 0).gameInfoDtoList.get(0).game.name);
        assertEquals("RPG", bean(page, 1).indexAreaItemList.get(0).title);
        assertEquals("Sale", bean(page, 2).activityList.get(0).description);
        assertEquals("C1", bean(page, 4).customIndexAreaItemList.get(0).title);
        // The tools row shows its four tools in pages of three.
        List<HomeNewRecommendBean.MultiListBean<Object>> pages =
                HomeNewRecommendBean.MultiListBean.getLists(new ArrayList<Object>(bean(page, 3).auxiliaryToolList));
        assertEquals(2, pages.size());
        assertEquals(1, pages.get(1).lists.size());
    }

    @Test
    public void lastFeedShowsWhenTheBackendFails() {
        server.answer("index/area/list", "[{\"id\":1,\"name\":\"Hot\",\"type\":1,\"showStyle\":1,"
                + "\"gameInfoDtoList\":[{\"game\":{\"id\":5,\"name\":\"Star Racer\"}}]}]");
        HomeRecommendFragment first = findFragment(openPage(HomeRecommendFragment.class, null), HomeRecommendFragment.class);
        for (int i = 0; i < 50 && first.presenter.items.isEmpty(); i++) {
            advance(100);
        }
        // From here on, every area list request gets a 500 answer with message "down".
        server.answerError("index/area/list", 500, "down");
        HomeRecommendFragment again = findFragment(openPage(HomeRecommendFragment.class, null), HomeRecommendFragment.class);
        for (int i = 0; i < 50 && !texts(again.getView()).contains("Star Racer"); i++) {
            advance(100);
        }
        // The second request failed, yet the new page still shows the game from the first answer.
        assertEquals(2, server.requests("index/area/list").size());
        assertTrue(texts(again.getView()).contains("Star Racer"));
    }

    private static HomeNewRecommendBean bean(HomeRecommendFragment page, int row) {
        // The row is cast to RecommendItemTypeBean and its t to HomeNewRecommendBean. A row of
        // another kind throws ClassCastException.
        return (HomeNewRecommendBean) ((RecommendItemTypeBean<?>) page.presenter.items.get(row)).t;
    }
}
