/*
 * Sends a caller-supplied JSON string as the body with clientPlatformType fixed to 1, and the
 * caller sets the path through setPath.
 */
package app.common.service.net.request;

import app.common.service.net.response.JsonRequest;

public class ClientPlatformRequest extends JsonRequest<String> {
    public ClientPlatformRequest(String mData) {
        setJsonBody(mData);
        params.clientPlatformType = 1;
    }

    @Override
    public void setPath(String path) {
        super.setPath(path);
    }
}
