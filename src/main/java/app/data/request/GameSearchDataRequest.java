/*
 * Runs two searches for the same keyword, a game search and a Gpm search, as one chained request,
 * and files both responses into a GameSearchDataBean. setKeyword must run before onPrepare, which
 * reads the field once to build both children. onChildResult picks the target field by comparing
 * the finished request with the stored keys.
 */
package app.data.request;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import break_.static_.else_.throw_.else_.goto_.search.GameSearchRequest;
import break_.static_.else_.throw_.else_.goto_.search.GpmSearchRequest;

import com.zenneto.app.bean.data.GameSearchDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameSearchDataRequest extends ChainRequest<GameSearchDataBean> {
    /**
     * Passed unchanged to both children; if it is never set, both receive null.
     */
    public String keyword;

    public GameSearchRequest gameSearchKey;
    public GpmSearchRequest gameAssistSearchKey;

    @Override
    public void onPrepare() {
        GameSearchRequest gameSearchRequest= new GameSearchRequest();
        gameSearchRequest.setName(keyword);
        requests.add(gameSearchRequest);
        // Only the game search is registered in criticalRequests.
        criticalRequests.add(gameSearchRequest);
        gameSearchKey= gameSearchRequest;

        GpmSearchRequest gpmSearchRequest= new GpmSearchRequest();
        gpmSearchRequest.setName(keyword);
        requests.add(gpmSearchRequest);
        gameAssistSearchKey = gpmSearchRequest;
    }

    @Override
    public void onChildResult(EntityResponseBean<GameSearchDataBean> data, BaseRequest request, EntityResponseBean response, int requestCount) {
        if( request.equals(gameSearchKey)){
            data.data.mGameSearchResultListBean = response;
        }else if( request.equals(gameAssistSearchKey)){
            data.data.mGameAssistPlugSearchResultListBean= response;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Left empty; both results are kept in onChildResult.
     */
    @Override
    public void onChildResultAsync(EntityResponseBean<GameSearchDataBean> data, BaseRequest request, EntityResponseBean response, int requestCount) {
    }

}
