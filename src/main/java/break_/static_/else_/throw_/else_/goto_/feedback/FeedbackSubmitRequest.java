/*
 * Submits a user feedback form to runtime/feedback/submit and expects a String result. Each setter
 * copies one form field into the inherited params, from contact details to screenshots and a
 * booster log. Nothing here validates any field or requires one to be set before sending.
 */
package break_.static_.else_.throw_.else_.goto_.feedback;

import app.common.service.net.response.BaseRequest;

public class FeedbackSubmitRequest extends BaseRequest<String> {

    public void setFeedbackType(String feedbackType) {
        params.feedbackType = feedbackType;
    }

    public void setOtherRemark(String otherRemark) {
        params.otherRemark = otherRemark;
    }

    public void setPackageName(String packageName) {
        params.packageName = packageName;

    }

    public void setPhone(String phone) {
        params.phone = phone;

    }

    public void setQq(String qq) {
        params.qq = qq;
    }

    public void setScreenshots(String screenshots) {
        params.screenshots = screenshots;
    }

    public void setBoosterLog(String boosterLog) {
        params.boosterLog = boosterLog;
    }

    public void setContentType(String contentType) {
        params.contentType = contentType;
    }

    @Override
    public String getPath() {
        return "runtime/feedback/submit";
    }

}
