/*
 * Loads the speed page data for one gpmId as a GameSpeedTopBean. ToolPageDataRequest does the same
 * keyed by a tool id.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameSpeedTopBean;

public class GpmPageDataRequest extends BeanRequest<GameSpeedTopBean> {

    public void setGpmId(String gpmId) {
        params.gpmId = gpmId;
    }

    @Override
    public String getPath() {
        return "booster/pageData/getByGpmId";
    }
}
