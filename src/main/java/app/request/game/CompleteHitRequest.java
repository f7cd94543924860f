/*
 * Tells the limit-time sharing activity endpoint that the user completed the hit given by
 * setHitId.
 */
package app.request.game;

import app.common.service.net.response.BeanRequest;

public class CompleteHitRequest extends BeanRequest<String> {

    @Override
    public String getPath() {
        return "activity/LimitTimeSharingActivityHit/userCompleteHit";
    }

    public void setHitId(String hitId) {
        params.hitId = hitId;
    }
}
