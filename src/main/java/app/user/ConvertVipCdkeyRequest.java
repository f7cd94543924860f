/*
 * Sends one cdkey string to activity/vipCdkey/convert and expects a String result.
 */
package app.user;

import app.common.service.net.response.BeanRequest;

// 兑换会员码请求 / Exchange member code request

public class ConvertVipCdkeyRequest extends BeanRequest<String> {
    /**
     * The code is stored as given, unchecked.
     */
    public void setCdkey(String cdkey) {
        params.cdkey = cdkey;
    }

    @Override
    public String getPath() {
        return "activity/vipCdkey/convert";
    }
}
