/*
 * Runs a keyword search in one of two modes and feeds the results to a paged list. A type of 1
 * searches switch-speed items. Any other type searches games together with assist plugs, and
 * shielded games are removed before display. start fetches the first page, fills searchItems and
 * pageItems, and stores paging through an append method; publishResults then builds the first-page
 * rows. requestPage fetches later pages, and the loading flag blocks a second first-page request
 * until onFinish clears it.
 */
package app.search;

import android.os.Bundle;

import app.common.service.net.response.callback.RequestCallback;
import app.data.request.GameSearchDataRequest;
import app.format.GameShieldManager;
import app.mvp.BasePresenter;
import break_.static_.else_.throw_.else_.goto_.search.GameSearchRequest;
import app.request.switchgame.SwitchSpeedSearchRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.search.AssistPlugSearchMoreCallback;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.data.GameSearchDataBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.search.GameSearchAssistPlugBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏搜索结果提示
 */

public class GameSearchPage extends PagedListFragment<AssistPlugSearchMoreCallback, BaseBean> {


    /**
     * Holds the last non-empty plug list received, so that publishAssistPlugs can rebuild the
     * first page with all of the plugs.
     */
    public List<GameSearchAssistPlugBean> assistPlugList;
    /**
     * Holds the first-page results. They are placed after any plug rows in publishResults and
     * replaced on each first-page success.
     */
    public List<BaseBean> searchItems = new ArrayList<>();
    /**
     * Collects every item loaded since the last start. start clears it, and both append methods
     * extend it.
     */
    public List<BaseBean> pageItems = new ArrayList<>();
    /**
     * These marker rows are shared across rebuilds, and each is a BaseBean built with its own
     * code.
     */
    public BaseBean titleItem = new BaseBean(3);
    public BaseBean moreItem = new BaseBean(5);
    public BaseBean endItem = new BaseBean(6);

    public String keyword = "";
    public int type = 0;
    /**
     * Set by start and cleared only in the first-page onFinish.
     */
    public boolean loading;

    @Override
    public void restoreHolder(Bundle args){

        super.restoreHolder(args);
        type = args.getInt("type");
    }

    // First page: assist plugs (shortened to two plus a "more" item when requested), then the search results, headed by a title item
    private void publishResults(List<GameSearchAssistPlugBean> data, boolean isGetGameSearchListSuccess) {
        List<BaseBean> searchListDataRequestList = new ArrayList<>();

        // With null data, no plug rows or end marker are added, so only the search results appear.
        if (data != null) {
            if (isGetGameSearchListSuccess) {
                int size = data.size();
                // Five plugs give plug 0, plug 1 and the more item. Two plugs give both plugs plus
                // the end item.
                if (size >= 3) {
                    searchListDataRequestList.add(data.get(0));
                    searchListDataRequestList.add(data.get(1));
                    searchListDataRequestList.add(moreItem);
                } else {
                    searchListDataRequestList.addAll(data);
                    searchListDataRequestList.add(endItem);
                }
            } else {
                // The unshortened mode, used by publishAssistPlugs, lists every plug followed by
                // the end item.
                searchListDataRequestList.addAll(data);
                searchListDataRequestList.add(endItem);
            }
        }
        searchListDataRequestList.addAll(searchItems);

        int rowCount = searchListDataRequestList.size();
        // The title is added only when some row exists, so an empty search yields an empty list
        // rather than a lone title.
        if (rowCount > 0) {

            searchListDataRequestList.add(0, titleItem);
        }

        // Reported as page 1, with the total page count last stored by an append method.
        this.firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<BaseBean>>()
                .setCurrentPage(1)
                .setTotalPage(getTotalPage())
                .setList(searchListDataRequestList)
                .build());
    }

    public void publishAssistPlugs() {
        // Lists all stored plugs without the two-item cut. When none are stored, only the search
        // results are published.
        publishResults(assistPlugList, false);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public void start(){

        // A call made while a first-page request is in flight is ignored.
        if(loading){
            return;
        }
        loading = true;
        // pageItems restarts with each search, while searchItems is cleared only when a response
        // succeeds.
        pageItems.clear();
        if(type == 1){
            SwitchSpeedSearchRequest requestSearch = new SwitchSpeedSearchRequest();
            requestSearch.setKeyword(keyword);
            addPendingTask(requestSearch, new RequestCallback<ArrayDataBean<SwitchSpeedItemBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    popToTag("搜索中...");
                }


                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onFinish(resp);
                    // onBack and the loading reset run after every completed request, whether it
                    // succeeded or failed.
                    onBack();
                    loading = false;
                    firstPageCallback.onFinish(null);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onSuccess(resp);

                    searchItems.clear();
                    searchItems.addAll(resp.data.list);
                    appendSwitchPage(resp.data);

                    // Switch mode has no plugs, so only the results are published, headed by the
                    // title when there are any.
                    publishResults(null, true);
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onFailure(resp);
                    firstPageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
                }
            });
        } else {
            GameSearchDataRequest requestSearch = new GameSearchDataRequest();
            requestSearch.setKeyword(keyword);
            addPendingTask(requestSearch, new RequestCallback<GameSearchDataBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                    popToTag("搜索中...");
                }

                @Override
                public void onFinish(EntityResponseBean<GameSearchDataBean> resp) {
                    super.onFinish(resp);
                    onBack();
                    loading = false;
                    firstPageCallback.onFinish(null);
                }

                @Override
                public void onSuccess(EntityResponseBean<GameSearchDataBean> resp) {
                    super.onSuccess(resp);
                    searchItems.clear();
                    // When the wrapper has no data or its list is null, searchItems stays empty
                    // and the paging fields keep their previous values.
                    if (BasePresenter.hasEntityData(resp.data.mGameSearchResultListBean) && resp.data.mGameSearchResultListBean.data.list != null) {
                        // Shielded games are removed before the list reaches searchItems or
                        // pageItems.
                        GameShieldManager.getInstance().removeShielded(resp.data.mGameSearchResultListBean.data.list);
                        searchItems.addAll(resp.data.mGameSearchResultListBean.data.list);
                        appendGamePage(resp.data.mGameSearchResultListBean.data);
                    }

                    // The stored plug list changes only when the new one is non-empty; otherwise
                    // the earlier value stays.
                    if (BasePresenter.isEntityListNotEmpty(resp.data.mGameAssistPlugSearchResultListBean)) {
                        assistPlugList = resp.data.mGameAssistPlugSearchResultListBean.data;
                        publishResults(assistPlugList, true);
                    } else {
                        publishResults(null, true);
                    }

                }

                @Override
                public void onFailure(EntityResponseBean<GameSearchDataBean> resp) {
                    firstPageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
                }
            });
        }

    }

    /**
     * Adds a fetched page to pageItems and stores its page numbers for later requests.
     */
    private void appendGamePage(ArrayDataBean<GameInfoAndTagBean> items){
        pageItems.addAll(items.list);
        this.currentPage = items.currentPage;
        this.totalPage = items.totalPage;
    }

    /**
     * Does the same bookkeeping for switch-speed pages.
     */
    private void appendSwitchPage(ArrayDataBean<SwitchSpeedItemBean> items){
        pageItems.addAll(items.list);
        this.currentPage = items.currentPage;
        this.totalPage = items.totalPage;
    }

    /**
     * Fetches one later page of the current keyword in the active mode. The callback gets only
     * that page's items with the stored paging, and no title, plug or marker rows.
     */
    @Override
    public void requestPage(int page){

        if(type == 1){
            SwitchSpeedSearchRequest requestSearchPage = new SwitchSpeedSearchRequest();
            requestSearchPage.setKeyword(keyword);
            requestSearchPage.setPage(page);
            addPendingTask(requestSearchPage, new RequestCallback<ArrayDataBean<SwitchSpeedItemBean>>() {

                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onFinish(resp);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onSuccess(resp);

                    appendSwitchPage(resp.data);

                    List<SwitchSpeedItemBean> searchListDataRequestList = new ArrayList<>();
                    searchListDataRequestList.addAll(resp.data.list);

                    firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<SwitchSpeedItemBean>>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .setList(searchListDataRequestList)
                            .build());
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> resp) {
                    super.onFinish(resp);

                    // On failure, the callback gets a response without a list that carries the
                    // current paging state.
                    firstPageCallback.onFailure(new EntityResponseBean.Builder()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .build());
                }
            });
        } else {
            GameSearchRequest requestSearchPage = new GameSearchRequest();
            // The game pager passes the keyword through setName, while the first-page request uses
            // setKeyword.
            requestSearchPage.setName(keyword);
            requestSearchPage.setPage(page);

            addPendingTask(requestSearchPage, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {

                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> resp) {
                    super.onFinish(resp);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> resp) {
                    super.onSuccess(resp);

                    // Shielded games are dropped before pageItems and the callback list are built,
                    // so both stay in step.
                    GameShieldManager.getInstance().removeShielded(resp.data.list);
                    appendGamePage(resp.data);

                    List<GameInfoAndTagBean> searchListDataRequestList = new ArrayList<>();
                    searchListDataRequestList.addAll(resp.data.list);

                    firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<GameInfoAndTagBean>>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .setList(searchListDataRequestList)
                            .build());
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> resp) {
                    super.onFinish(resp);

                    firstPageCallback.onFailure(new EntityResponseBean.Builder()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .build());
                }
            });
        }

    }

    @Override
    public boolean shouldAutoRefresh() {

        return true;
    }
}
