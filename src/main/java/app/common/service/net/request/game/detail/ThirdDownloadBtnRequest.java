/*
 * Fetches a GameBrowserGameInfoBean from a fixed endpoint without setting any parameters of its
 * own.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.GameBrowserGameInfoBean;

public class ThirdDownloadBtnRequest extends BeanRequest<GameBrowserGameInfoBean> {

    public ThirdDownloadBtnRequest() {

    }

    @Override
    public String getPath() {
        return "ad/thirdDownloadBtn/get";
    }
}
