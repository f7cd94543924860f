/*
 * Fetches a page of hot speed recommendations with no parameters beyond paging. SpeedRecommendPage
 * requests page 1 with a size of 20.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.speed.GameSpeedItemRecommendBean;

public class SpeedRecommendHotListRequest extends PagedRequest<GameSpeedItemRecommendBean> {


    @Override
    public String getPath() {
        return "content/indexPage/getSpeedRecommendHotList";
    }
}
