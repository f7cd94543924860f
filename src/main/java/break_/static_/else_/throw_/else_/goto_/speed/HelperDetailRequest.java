/*
 * Fetches the detail of one helper, identified by its int id, as a GameHelperItemBean.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

public class HelperDetailRequest extends BeanRequest<GameHelperItemBean> {

    @Override
    public boolean handleSuccess(String data, boolean isUpdate) {
        return super.handleSuccess(data, isUpdate);
    }

    public void setId(int helperId) {
        this.params.id = helperId;
    }

    @Override
    public String getPath() {
        return "game/helper/detail";
    }
}
