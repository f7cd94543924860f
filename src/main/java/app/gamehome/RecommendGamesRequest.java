/*
 * Paged request for HomeRecommendBean items whose type parameter is set through setType.
 */
package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.home.HomeRecommendBean;

public class RecommendGamesRequest extends PagedRequest<HomeRecommendBean> {
    @Override
    public String getPath() {
        return "index/game/recommend";
    }

    /**
     * Values meant for setType; nothing here checks that the argument is one of them.
     */
    public final static int TYPE_TWO = 0x2;
    public final static int TYPE_THREE = 0x3;
    public final static int TYPE_FOUR = 0x4;
    public final static int TYPE_ONE = 0x1;

    public void setType(int type) {
        params.type = type;
    }
}
