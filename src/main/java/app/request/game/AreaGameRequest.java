/*
 * Requests a page of HomeRecommendBean games for the area code set through setCode; GOOGLE_PLUG_IN
 * and SEARCH_RECOMMEND are the codes defined here.
 */
package app.request.game;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.home.HomeRecommendBean;

public class AreaGameRequest extends PagedRequest<HomeRecommendBean> {
    public static final String GOOGLE_PLUG_IN = "google-plug-in";
    public static final String SEARCH_RECOMMEND = "search-recommend";


    @Override
    public String getPath() {
        return "game/info/getAreaGame";
    }

    public void setCode(String code) {
        params.code = code;
    }

}
