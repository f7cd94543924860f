/*
 * Looks up the prevent-offline tutorial for one ROM brand code and returns it as a
 * GameDisConnectBean.
 */
package break_.static_.else_.throw_.else_.goto_.speed;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameDisConnectBean;

public class PreventOfflineTutorialRequest extends BeanRequest<GameDisConnectBean> {

    public void setRomCode(String romCode) {
        this.params.romCode = romCode;
    }

    @Override
    public String getPath() {
        return "booster/preventOfflineTutorial/getByBrand";
    }
}
