/*
 * Fetches the latest activity banners for one app location, given as an int flag in params, as a
 * list of GameHelperItemBean.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

public class LastActivityBannerRequest extends ListRequest<GameHelperItemBean> {


    public void setAppLocationFlag(int appLocationFlag) {
        params.appLocationFlag = appLocationFlag;
    }

    @Override
    public String getPath() {
        return "activity/appBanner/getLastActivityBanner";
    }
}
