/*
 * Fetches a page of speed recommendations for a code and a recommend type, both stored as Strings
 * in params.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class SpeedRecommendListRequest extends PagedRequest<GameInfoAndTagBean> {


    /**
     * These are the recommend type values for setRecommendType, and SpeedRecommendPage uses
     * TYPE_NEWEST.
     */
    public static final String TYPE_NEWEST = "type_newest";
    public static final String TYPE_HOTTEST = "type_hottest";
    public static final String TYPE_HIGHEST = "type_highest";
    /**
     * This is a code value for setCode. SpeedRecommendPage passes the same literal directly
     * instead of this constant.
     */
    public static final String SPEED_RECOMMEND = "speed-recommend";


    public void setCode(String code) {
        params.code = code;
    }

    public void setRecommendType(String recommendType) {
        params.recommendType = recommendType;
    }


    @Override
    public String getPath() {
        return "content/indexPage/getSpeedRecommendList";
    }


}
