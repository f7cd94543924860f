/*
 * Calls openApp/startOperate and reads a String reply.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

/**
 * 启动运营
 */
public class StartOperateRequest extends BeanRequest<String> {

    @Override
    public String getPath() {
        return "openApp/startOperate";
    }

    /**
     * Returning true marks this call as one that needs the user token.
     */
    @Override
    public boolean needsToken() {
        return true;
    }
}
