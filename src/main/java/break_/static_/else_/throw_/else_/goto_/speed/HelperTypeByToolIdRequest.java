/*
 * Fetches the helper types for one auxiliary tool by its tool id, as a list of
 * GameHelperTypeItemBean.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class HelperTypeByToolIdRequest extends ListRequest<GameHelperTypeItemBean> {

    public void setToolId(String toolId) {
        this.params.toolId = toolId;
    }

    @Override
    public void onResponse(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
        super.onResponse(response);
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/helper/getListByToolId";
    }
}
