/*
 * Runs the hot list and the newest speed recommend list as children of one chain and stores each
 * child's response on a single GameSpeedRecommendDataBean. onPrepare creates both children and
 * keeps them in fields. onChildResult compares each finished child against those fields, so
 * onPrepare must run before any result arrives or neither branch will match.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;

import com.zenneto.app.bean.game.speed.GameSpeedRecommendDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

// Loads the hot list and the newest speed recommend list in one chain; only the recommend list is critical.
public class SpeedRecommendPage extends ChainRequest<GameSpeedRecommendDataBean> {

    public SpeedRecommendHotListRequest hotListRequest;
    public SpeedRecommendListRequest speedRecommendRequest;

    @Override
    public void onPrepare() {
        SpeedRecommendHotListRequest hotReq = new SpeedRecommendHotListRequest();
        hotReq.setPage(1);
        hotReq.setPageSize(20);
        requests.add(hotReq);
        hotListRequest = hotReq;

        SpeedRecommendListRequest ratioReq = new SpeedRecommendListRequest();
        ratioReq.setCode("speed-recommend");
        ratioReq.setRecommendType(SpeedRecommendListRequest.TYPE_NEWEST);
        // No page size is set here, so this child uses PagedRequest's default, unlike the hot
        // list's 20.
        ratioReq.setPage(1);
        requests.add(ratioReq);
        criticalRequests.add(ratioReq);
        speedRecommendRequest = ratioReq;
    }

    @Override
    public void onChildResult(EntityResponseBean<GameSpeedRecommendDataBean> response, BaseRequest childRequest, EntityResponseBean childResponse, int seq) {
        // Each child is matched to the fields kept in onPrepare, and any other child leaves
        // response.data untouched.
        if (childRequest.equals(hotListRequest))
        {
            response.data.mAdResponse = childResponse;

        } else if (childRequest.equals(speedRecommendRequest)){
            response.data.mGameListResponse = childResponse;

        }
    }

    @Override
    public void onChildResultAsync(EntityResponseBean<GameSpeedRecommendDataBean> response, BaseRequest childRequest, EntityResponseBean childResponse, int seq) {

    }
}
