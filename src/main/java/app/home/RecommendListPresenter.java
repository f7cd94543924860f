/*
 * Builds the home feed rows from a cached feed file, a helper-banner request and a feed request.
 * start clears both row lists, reads the cache on a pool thread, and starts the helper request.
 * The helper request's onFinish then starts the feed request, so the two requests run one after
 * the other. Each feed entry is mapped by its type and showStyle to a row type, and the resulting
 * list is pushed to firstPageCallback.onSuccess. Cached rows go into extraItems and network rows
 * into items. The loaded flag, set when the network feed succeeds, stops a late cache result from
 * being shown.
 */
package app.home;

import android.text.TextUtils;

import app.common.service.net.response.callback.RequestCallback;
import app.format.CacheFileManager;
import app.gamehome.AreaListRequest;
import app.ui.view.assist.AssistPlugBeanView;
import app.json.JsonHelper;
import break_.static_.else_.throw_.else_.goto_.speed.LastActivityBannerRequest;
import app.ui.base.pager.PagedListFragment;
import app.util.ListUtilsKt;
import app.util.LogUtils;
import app.util.ThreadPools;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendListPresenter extends PagedListFragment<AssistPlugBeanView, BaseBean> {
    /**
     * Written in the feed request's onSuccess and read by the posted cache runnable. start never
     * resets it, so after the first network success every later cache read is ignored.
     */
    public boolean loaded = false;
    /**
     * Row types handed to RecommendItemTypeBean: 0 comes only from the helper banner, and 11 and
     * 55 are the non-1 showStyle variants of feed types 1 and 5.
     */
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_11 = 11;

    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_55 = 55;
    /**
     * Network rows, holding the helper row at index 0 followed by the mapped feed; this same list
     * object is passed to firstPageCallback.
     */
    public List<BaseBean> items = new ArrayList<>();
    /**
     * Rows built from the cached feed, kept apart so a cache build never adds entries to the
     * network list.
     */
    public List<BaseBean> extraItems = new ArrayList<>();

    /**
     * Reads the cached JSON off the main thread, then posts the build back. The cached list is
     * used only if the network result has not arrived yet (loaded is still false).
     */
    private void fetchData() {
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                String data = CacheFileManager.getInstance().readHomeGameData();
                if (!TextUtils.isEmpty(data)) {
                    LogUtils.logError("hhhhh","getData");
                    final List<HomeNewRecommendBean> cached = JsonHelper.getInstance().parseList(data, HomeNewRecommendBean.class);
                    post(new Runnable() {
                        public void run() {
                            // The size check keeps an empty cache from pushing an empty list,
                            // because buildItems reports success even when it is given no data.
                            if (cached != null && cached.size() > 0) {
                                if (!loaded) {
                                    buildItems(cached, extraItems, ITEM_TYPE_1);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void loadRecommend() {
        addPendingTask(new AreaListRequest(), new RequestCallback<List<HomeNewRecommendBean>>(){

            @Override
            public void onFinish(EntityResponseBean<List<HomeNewRecommendBean>> data) {
                super.onFinish(data);
                // Reports the current items list to the base onFinish on every outcome; on failure
                // that list may hold only the helper row or nothing at all.
                firstPageCallback.onFinish(new EntityResponseBean.Builder<BaseBean>()
                        .setCurrentPage(getCurrentPage())
                        .setTotalPage(getTotalPage())
                        .setList(items)
                        .build());
            }

            @Override
            public void onSuccess(EntityResponseBean<List<HomeNewRecommendBean>> data) {
                super.onSuccess(data);
                final List<HomeNewRecommendBean> list = data.data;
                // Set before the build so that a cache result posted later is dropped.
                loaded = true;
                // A null or empty feed is not written, so the previous cache file remains.
                saveCache(list);
                // Feed rows are appended after any helper row already in items.
                buildItems(list, items, ITEM_TYPE_2);
            }

            @Override
            public void onFailure(EntityResponseBean<List<HomeNewRecommendBean>> data) {
                super.onFailure(data);
            }
        });
    }

    private void saveCache(List<HomeNewRecommendBean> list) {
        if (list != null && list.size() > 0) {
            String json = JsonHelper.getInstance().toJson(list);
            CacheFileManager.getInstance().writeHomeGameData(json);
        }
    }

    /**
     * Appends one row per recognised feed entry to the given list, then reports that list through
     * firstPageCallback.onSuccess even when data is null or empty. Type 0 and unknown types add
     * nothing. For types 1 and 5, showStyle 1 picks the base row type and any other value picks 11
     * or 55. Example: an entry of type 1 with showStyle 2 followed by an entry of type 3 adds rows
     * 11 and 3.
     */
    private void buildItems(final List<HomeNewRecommendBean> data, final List<BaseBean> items, int src) {
        if (data != null && data.size() > 0) {

            for (HomeNewRecommendBean category : data) {
                switch (category.type) {
                    case 0:
                        break;
                    case 1:
                        if (category.showStyle == 1){
                            items.add(new RecommendItemTypeBean(category, ITEM_TYPE_1));
                        }else {
                            items.add(new RecommendItemTypeBean(category, ITEM_TYPE_11));
                        }
                        break;
                    case 2:
                        items.add(new RecommendItemTypeBean(category, ITEM_TYPE_2));
                        break;
                    case 3:
                        items.add(new RecommendItemTypeBean(category, ITEM_TYPE_3));
                        break;
                    case 4:
                        items.add(new RecommendItemTypeBean(category, ITEM_TYPE_4));
                        break;
                    case 5:
                        if (category.showStyle == 1){
                            items.add(new RecommendItemTypeBean(category, ITEM_TYPE_5));
                        }else {
                            items.add(new RecommendItemTypeBean(category, ITEM_TYPE_55));
                        }

                        break;
                    default:
                        break;
                }
            }

        }
        // The list is appended to and never cleared here, so building twice into the same list
        // duplicates rows; only start clears the lists.
        firstPageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setCurrentPage(getCurrentPage())
                .setTotalPage(getTotalPage())
                .setList(items)
                .build());

    }

    /**
     * The rows are cleared first and the last saved feed is read meanwhile. The helper request then
     * chains into loadRecommend from its onFinish, so the recommend rows are appended after any
     * helper row.
     */
    @Override
    public void start() {
        items.clear();
        extraItems.clear();
        fetchData();
        loadHelperItems();
    }

    public void loadHelperItems(){
        LastActivityBannerRequest request = new LastActivityBannerRequest();
        request.setAppLocationFlag(1);
        addPendingTask(request, new RequestCallback<List<GameHelperItemBean>>() {
            @Override
            public void onFinish(EntityResponseBean<List<GameHelperItemBean>> data) {
                super.onFinish(data);
                // Runs on success and on failure alike, so the feed request always follows the
                // helper request.
                loadRecommend();
            }
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperItemBean>> data) {
                super.onSuccess(data);
                final List<GameHelperItemBean> items = data.data;
                if (items != null && !items.isEmpty()) {
                    // At most five helper entries go into the single banner row.
                    List<GameHelperItemBean> list = ListUtilsKt.take(items, 5);
                    // The local variable items shadows the field, hence the qualified name to
                    // insert into the row list.
                    RecommendListPresenter.this.items.add(0, new RecommendItemTypeBean(list, ITEM_TYPE_0));
                }

            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperItemBean>> data) {
                super.onFailure(data);
            }
        });
    }
}
