/*
 * Uploads a connection status for a game and a server to booster/server/uploadConnectedStatus,
 * with a token.
 */
package app.common.service.net.request;

import app.common.service.net.response.BeanRequest;

public class UploadStatusRequest extends BeanRequest<String> {

    public UploadStatusRequest setStatus(int status) {
        // The status is sent as text, so a status of 2 goes out as "2".
        params.status = String.valueOf(status);
        return this;
    }

    public UploadStatusRequest setGameId(String id) {
        params.gameId = id;
        return this;
    }

    public UploadStatusRequest setServerId(String id) {
        params.serverId = id;
        return this;
    }

    @Override
    public boolean needsToken() {
        return true;
    }


    @Override
    public String getPath() {
        return "booster/server/uploadConnectedStatus";
    }
}
