/*
 * Builds a token-authenticated acknowledgement request to booster/server/ack that carries a port
 * and a server id and reads its reply as a GameSpeedAckBean.
 */
package app.common.service.net.request;

import com.zenneto.app.bean.game.speed.GameSpeedAckBean;

import app.common.service.net.response.BeanRequest;

public class AckRequest extends BeanRequest<GameSpeedAckBean> {
    /**
     * Each setter writes one request parameter and returns this, so calls can be chained.
     */
    public AckRequest setPort(String port) {
        params.port = port;
        return this;
    }

    public AckRequest setServerId(String serverId) {
        params.serverId = serverId;
        return this;
    }

    @Override
    public boolean needsToken() {
        return true;
    }


    @Override
    public String getPath() {
        return "booster/server/ack";
    }
}
