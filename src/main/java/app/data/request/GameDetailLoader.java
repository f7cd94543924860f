/*
 * Gathers the data for a game detail screen from several child requests in one chained load.
 * onPrepare takes one of two branches. When isCollect is set through init, it issues a single
 * tool-detail request keyed by code. Otherwise it issues the game info, related-games and
 * publisher requests keyed by gameId, plus a follow-status request for a logged-in user only.
 * onChildResult routes each response into a field of GameDetailData by comparing the finished
 * request with the stored references.
 */
package app.data.request;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.qqlogin.UserManager;
import app.common.service.net.request.game.detail.GameFollowStatusRequest;
import app.common.service.net.request.game.detail.GameInfoRequest;
import app.common.service.net.request.game.detail.GpmToolDetailRequest;
import app.common.service.net.request.game.detail.PublisherGameRequest;
import app.common.service.net.request.game.detail.RelatedGamesRequest;

import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameDetailLoader extends ChainRequest<GameDetailData> {

    public GameInfoRequest gameInfoRequest;
    public RelatedGamesRequest smallTypeRequest;

    public GpmToolDetailRequest gameDetailRequest;
    public PublisherGameRequest publisherRequest;
    public GameFollowStatusRequest collectRequest;

    public boolean isCollect;
    public String code;
    public String gameId;

    @Override
    public void onPrepare() {
        // The branches are exclusive: the isCollect branch creates only gameDetailRequest, so the
        // game-info, related, publisher and follow-status requests are not built.
        if (isCollect) {
            GpmToolDetailRequest gameDetailRequest = new GpmToolDetailRequest();
            gameDetailRequest.setToolId(code);
            requests.add(gameDetailRequest);
            // In either branch only the main detail request goes into criticalRequests; the
            // supplementary requests are added to requests alone.
            criticalRequests.add(gameDetailRequest);
            this.gameDetailRequest = gameDetailRequest;
        } else {
            GameInfoRequest gameInfoRequest = new GameInfoRequest();
            gameInfoRequest.setGameId(gameId);
            requests.add(gameInfoRequest);
            criticalRequests.add(gameInfoRequest);
            this.gameInfoRequest = gameInfoRequest;
            RelatedGamesRequest smallTypeRequest = new RelatedGamesRequest();
            smallTypeRequest.setGameId(gameId);
            this.smallTypeRequest = smallTypeRequest;
            requests.add(smallTypeRequest);
            PublisherGameRequest publisherRequest = new PublisherGameRequest();
            publisherRequest.setGameId(gameId);
            publisherRequest.setPage(1);
            requests.add(publisherRequest);
            this.publisherRequest = publisherRequest;
            // Follow status is requested only when UserManager reports a logged-in user, so
            // mCollectResponseBean can stay unset for guests.
            if (UserManager.getInstance().isLoggedIn()) {
                GameFollowStatusRequest collectRequest = new GameFollowStatusRequest();
                collectRequest.setGameId(gameId);
                requests.add(collectRequest);
                this.collectRequest = collectRequest;
            }
        }

    }

    @Override
    public void onChildResultAsync(EntityResponseBean<GameDetailData> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {

    }

    @Override
    public void onChildResult(EntityResponseBean<GameDetailData> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {
        // The main request of either branch fills the same mGameDetailResponseBean slot, so
        // callers read game details from one place whichever path was taken.
        if (request.equals(gameInfoRequest) || request.equals(gameDetailRequest)) {
            result.data.mGameDetailResponseBean = responseBean;
        } else if (request.equals(smallTypeRequest)) {
            result.data.mSmallTypeResponseBean = responseBean;
        } else if (request.equals(publisherRequest)) {
            result.data.mPublisherResponseBean = responseBean;
        } else if (request.equals(collectRequest)) {
            result.data.mCollectResponseBean = responseBean;
        }

    }

    /**
     * Sets the branch choice and the tool code together; call it before onPrepare, which reads
     * both.
     */
    public void init(boolean isCollect, String code) {
        this.isCollect = isCollect;
        this.code = code;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
