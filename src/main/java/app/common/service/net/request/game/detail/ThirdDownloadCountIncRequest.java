/*
 * Sends a count increment for a download button, carrying a flag and the button id as ints in
 * params to a fixed endpoint.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

public class ThirdDownloadCountIncRequest extends BeanRequest<String> {

    /**
     * Holds 1, and SECOND_TYPE holds 2; both are static, so every instance shares them.
     */
    public static int FIRST_TYPE = 1;
    public static int SECOND_TYPE = 2;

    public ThirdDownloadCountIncRequest() {

    }

    public void setFlag(int flag){
        params.flag = flag;
    }

    public void setThirdDownloadBtnId(int thirdDownloadBtnId){
        params.thirdDownloadBtnId = thirdDownloadBtnId;
    }

    @Override
    public String getPath() {
        return "ad/thirdDownloadBtn/countInc";
    }
}
