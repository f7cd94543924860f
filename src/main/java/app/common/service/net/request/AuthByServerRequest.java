/*
 * Requests server auth by game id and server id from booster/server/getServerAuthByServerId.
 * Because it extends ServerIdsRequest, execute also fills serverIds from the shared holder.
 */
package app.common.service.net.request;

public class AuthByServerRequest extends ServerIdsRequest {
    public AuthByServerRequest setGameId(String gameId) {
        params.gameId = gameId;
        return this;
    }

    public AuthByServerRequest setServerId(String serverId) {
        params.serverId = serverId;
        return this;
    }

    @Override
    public boolean needsToken() {
        return true;
    }


    @Override
    public String getPath() {
        return "booster/server/getServerAuthByServerId";
    }
}
