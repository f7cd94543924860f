package app.request.game;

import app.common.service.net.response.BeanRequest;

/**
 * Submits runtime satisfaction feedback for the item named by gpmId: an integer satisfaction level
 * and free-text advice, sent as params to the save endpoint.
 */
public class GpmRuntimeSatisfyRequest extends BeanRequest<String> {

    public void setSatisfyLevel(int satisfyLevel) {
        params.satisfyLevel = satisfyLevel;
    }

    public void setUserAdvice(String userAdvice) {
        params.userAdvice = userAdvice;
    }

    public void setGpmId(String gpmId) {
        params.gpmId = gpmId;
    }

    @Override
    public String getPath() {
        return "feedback/gpmRuntimeSatisfy/save";
    }
}
