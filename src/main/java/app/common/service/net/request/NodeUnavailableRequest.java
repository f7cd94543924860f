/*
 * Reports a node as unavailable to mu/ccNodes/unavailable for a mapping id and a user id. The
 * constructor fixes clientPlatformType to 1, and needsToken keeps the parent's default.
 */
package app.common.service.net.request;

import app.common.service.net.response.BaseRequest;

public class NodeUnavailableRequest extends BaseRequest<String> {
    public NodeUnavailableRequest() {
        params.clientPlatformType = 1;
    }

    public NodeUnavailableRequest setMappingId(String mappingId) {
        params.mappingId = mappingId;
        return this;
    }
    public  NodeUnavailableRequest setUserId(String userId) {
        params.userId = userId;
        return this;
    }



    @Override
    public String getPath() {
        return "mu/ccNodes/unavailable";
    }
}
