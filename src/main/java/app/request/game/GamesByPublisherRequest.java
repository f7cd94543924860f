package app.request.game;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.home.HomeRecommendBean;

/**
 * Requests a page of HomeRecommendBean games for the publisher given by setPublisherId, passing
 * the order type string through unchanged as a parameter.
 */
public class GamesByPublisherRequest extends PagedRequest<HomeRecommendBean> {

    @Override
    public String getPath() {
        return "game/info/getGameByPublisher";
    }

    public void setOrderType(String orderType) {
        params.orderType = orderType;
    }

    public void setPublisherId(String publisherId) {
        params.publisherId = publisherId;
    }
}
