/*
 * Sends no-collect feedback with a remark and a game name, and type picks the endpoint.
 */
package app.data.request;

import app.common.service.net.response.BeanRequest;

public class NoCollectFeedbackRequest extends BeanRequest<String> {

    public int type = 0;

    public void setRemark(String remark) {
        params.remark = remark;
    }

    public void setGameName(String gameName) {
        params.gameName = gameName;
    }

    @Override
    public String getPath() {
        // Only type 1 selects the switchGame endpoint; the default 0 and any other value use the
        // game endpoint.
        if (type == 1) {
            return "switchGame/feedback/noCollect";
        }
        return "game/feedback/noCollect";

    }

    public void setType(int type) {
        this.type = type;
    }
}
