/*
 * Tells booster/server/offline, with a token, that the client is going offline.
 */
package app.common.service.net.request;

import com.zenneto.app.bean.request.EntityResponseBean;

import app.common.service.net.response.BeanRequest;

public class OfflineRequest extends BeanRequest<String> {

    @Override
    public boolean isSuccess(EntityResponseBean<String> entityResponse) {
        return true;
    }

    @Override
    public String getPath() {
        return "booster/server/offline";
    }
    @Override
    public boolean needsToken() {
        return true;
    }

}
