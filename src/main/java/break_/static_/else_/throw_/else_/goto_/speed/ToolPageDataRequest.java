/*
 * Loads the speed page data for one tool id as a GameSpeedTopBean, the tool-keyed counterpart of
 * GpmPageDataRequest.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameSpeedTopBean;

public class ToolPageDataRequest extends BeanRequest<GameSpeedTopBean> {

    public void setToolId(String toolId) {
        params.toolId = toolId;
    }

    @Override
    public String getPath() {
        return "booster/pageData/getByToolId";
    }
}
