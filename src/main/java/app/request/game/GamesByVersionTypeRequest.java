package app.request.game;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.home.HomeRecommendBean;

/**
 * Requests a page of HomeRecommendBean games filtered by the version type string passed to
 * setVersionType.
 */
public class GamesByVersionTypeRequest extends PagedRequest<HomeRecommendBean> {

    @Override
    public String getPath() {
        return "game/info/getGameByVersionType";
    }

    public void setVersionType(String versionType) {
        this.params.versionType = versionType;
    }

}
