/*
 * Loads the speed-recommend game list. The first page comes from one combined request that carries
 * both ads and games. Later pages and category changes use SpeedRecommendListRequest with the
 * current recommend type. Results are merged into one BaseBean list: an optional ad block, the
 * category item, then the games, with a footer added on the last page. categoryItem.type is the
 * filter shared by requestPage, filterByType, isHottest and isNewest. adList is cached from the
 * first load and reused whenever a filter result is merged.
 */
package app.common.service.report.send.feedback;

import app.common.service.net.response.callback.RequestCallback;
import app.mvp.BasePresenter;
import break_.static_.else_.throw_.else_.goto_.speed.SpeedRecommendListRequest;
import break_.static_.else_.throw_.else_.goto_.speed.SpeedRecommendPage;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.speed.SpeedAccountCallback;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemRecommendBean;
import com.zenneto.app.bean.game.speed.GameSpeedRecommendCategoryTypeBean;
import com.zenneto.app.bean.game.speed.GameSpeedRecommendDataBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SpeedRecommendModel extends PagedListFragment<SpeedAccountCallback, BaseBean> {

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_AD = 2;

    public BaseBean headerItem = new BaseBean(TYPE_HEADER);

    public static final int TYPE_FOOTER = 4;

    /**
     * The same instance is appended by onDataLoaded whenever the last page arrives.
     */
    public BaseBean footerItem = new BaseBean(TYPE_FOOTER);

    public static final int TYPE_CATEGORY = 3;

    /**
     * A single shared instance whose type field holds the active filter; it is also placed in
     * every merged list.
     */
    public GameSpeedRecommendCategoryTypeBean categoryItem = new GameSpeedRecommendCategoryTypeBean(TYPE_CATEGORY);

    /**
     * Stays null until a first-page response carries ad data; a later response without ads leaves
     * the previous value in place.
     */
    public ArrayDataBean<GameSpeedItemRecommendBean> adList = null;

    public boolean loading = false;

    @Override
    public void start() {
        // 首页请求广告与游戏列表，请求中不重复发起
        if (!loading) {
            // Set before sending so a second start() while the request is in flight does nothing;
            // success and failure both clear it.
            loading = true;
            addPendingTask(new SpeedRecommendPage(), new RequestCallback<GameSpeedRecommendDataBean>() {
                @Override
                public void onFinish(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                    // The finish hook passes the predefined failure list to the first-page
                    // callback's onFinish.
                    firstPageCallback.onFinish(EntityResponseBean.BaseBeanFailList);
                }

                @Override
                public void onSuccess(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                    super.onSuccess(bean);
                    loading = false;
                    // adList is replaced only when the response has ad data, so an empty ad
                    // response keeps whatever was cached before.
                    if (BasePresenter.hasEntityArrayData(bean.data.mAdResponse)) {
                        adList = bean.data.mAdResponse.data;
                        adList.setViewType(TYPE_AD);
                    }
                    // Assumes the game list response and its data are present; a null game list
                    // would fail inside mergeResults.
                    mergeResults(adList, bean.data.mGameListResponse);
                }

                @Override
                public void onFailure(EntityResponseBean<GameSpeedRecommendDataBean> bean) {
                    super.onFailure(bean);
                    loading = false;
                    firstPageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
                }
            });
        }
    }

    /**
     * Order is ad block (if any), category item, then games. For example, an ad block with three
     * games gives five items. Paging fields come from the game response only, so the pager counts
     * game pages.
     */
    private void mergeResults(ArrayDataBean<GameSpeedItemRecommendBean> ad,
            EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> gameListRes) {
        List<BaseBean> list = new ArrayList<>();

        if (ad != null) {
            list.add(ad);
        }
        list.add(categoryItem);

        list.addAll(gameListRes.data.list);

        firstPageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setCurrentPage(gameListRes.data.currentPage)
                .setTotalPage(gameListRes.data.totalPage)
                .setTotalCount(gameListRes.data.totalCount)
                .setList(list)
                .build());
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<BaseBean>> bean, boolean refreshing) {
        // 最后一页时追加底部项
        if (bean.data.currentPage >= bean.data.totalPage)
            bean.data.list.add(footerItem);
        super.onDataLoaded(bean, refreshing);
    }

    @Override
    public void requestPage(int pageNumber) {
        // Later pages go straight to the first-page callback, so they are not passed through
        // mergeResults and get no ad or category items.
        SpeedRecommendListRequest pageRequest = new SpeedRecommendListRequest();
        pageRequest.setCode("speed-recommend");
        pageRequest.setRecommendType(categoryItem.type);
        pageRequest.setPage(pageNumber);
        addPendingTask(pageRequest, super.firstPageCallback);
    }

    public boolean isHottest() {
        // Compared with equals on the constant, so a null type gives false rather than throwing.
        return "type_hottest".equals(categoryItem.type);
    }

    public boolean isNewest() {
        return "type_newest".equals(categoryItem.type);
    }

    /**
     * The type is set before the request so that later requestPage calls use the new filter. The
     * request always asks for page 1 and does not check or set loading. Both outcomes are rebuilt
     * through mergeResults with the cached adList. On failure the predefined failure bean is
     * merged, so the ad block and category item are still shown.
     */
    public void filterByType(String filterType) {
        categoryItem.type = filterType;
        SpeedRecommendListRequest pageRequest = new SpeedRecommendListRequest();
        pageRequest.setCode("speed-recommend");
        pageRequest.setRecommendType(categoryItem.type);
        pageRequest.setPage(1);
        addPendingTask(pageRequest, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                mergeResults(adList, bean);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                mergeResults(adList, GameInfoAndTagBean.GameInfoAndTagFailListBean);
            }
        });
    }
}
