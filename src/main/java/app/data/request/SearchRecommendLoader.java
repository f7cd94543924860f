/*
 * Loads the search page's recommendation content as one chained load of up to three child
 * requests. onPrepare always adds a hot-keyword request and a hot-tags request, and it adds the
 * area-game recommendation list only when type is not 1; that list is the only request placed in
 * criticalRequests. onChildResult routes each finished request to its field of
 * GameSearchRecommendData by comparing it with the stored references.
 */
package app.data.request;

import app.ad.AdPageByCodeRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.request.game.AreaGameRequest;
import break_.static_.else_.throw_.else_.goto_.search.HotSearchKeywordRequest;

import com.zenneto.app.bean.data.GameSearchRecommendData;
import com.zenneto.app.bean.request.EntityResponseBean;

public class SearchRecommendLoader extends ChainRequest<GameSearchRecommendData> {

    public HotSearchKeywordRequest hotKeyRequest;
    public AdPageByCodeRequest hotTagRequest;
    public AreaGameRequest searchRecommendRequest;
    public int type = 0;

    @Override
    public void onPrepare() {
        // Type 1 skips the search recommendation list
        if (type != 1) {
            AreaGameRequest searchRecommendRequest = new AreaGameRequest();
            searchRecommendRequest.setCode(AreaGameRequest.SEARCH_RECOMMEND);
            searchRecommendRequest.setPage(1);
            searchRecommendRequest.setPageSize(32);
            requests.add(searchRecommendRequest);
            criticalRequests.add(searchRecommendRequest);
            this.searchRecommendRequest = searchRecommendRequest;

        }
        HotSearchKeywordRequest hotKeyRequest = new HotSearchKeywordRequest();
        // type is also passed on as the hot-keyword list type, so setType must be called before
        // onPrepare.
        hotKeyRequest.setListType(type);
        requests.add(hotKeyRequest);
        this.hotKeyRequest = hotKeyRequest;
        AdPageByCodeRequest hotTagRequest = new AdPageByCodeRequest();
        // The hot-tags request is the first page of 20, and it is not added to criticalRequests.
        hotTagRequest.setCode("hot-tags");
        hotTagRequest.setPage(1);
        hotTagRequest.setPageSize(20);
        requests.add(hotTagRequest);
        this.hotTagRequest = hotTagRequest;
    }

    @Override
    public void onChildResultAsync(EntityResponseBean<GameSearchRecommendData> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {

    }

    @Override
    public void onChildResult(EntityResponseBean<GameSearchRecommendData> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {
        if (request.equals(hotKeyRequest)) {
            result.data.mHotKeyResponseBean = responseBean;
        } else if (request.equals(hotTagRequest)) {
            result.data.mHotTagResponseBean = responseBean;
        } else if (request.equals(searchRecommendRequest)) {
            result.data.mSearchRecommendResponseBean = responseBean;
        }

    }

    public void setType(int type) {
        this.type = type;
    }
}
