/*
 * Asks booster/server/getServerAuthByMappingId for server auth by mapping id, reusing
 * ServerIdsRequest's token and server-id list handling.
 */
package app.common.service.net.request;

public class AuthByMappingRequest extends ServerIdsRequest {

    public AuthByMappingRequest setMappingId(String mappingId) {
        params.mappingId = mappingId;
        return this;
    }

    @Override
    public boolean needsToken() {
        return true;
    }


    @Override
    public String getPath() {
        return "booster/server/getServerAuthByMappingId";
    }
}
