/*
 * Posts a translation feedback report to sinicization/feedback/submit. Each setter writes one
 * string into params, and the reply is read as a plain String.
 */
package app.feedback.request;

import app.common.service.net.response.BeanRequest;

/**
 * 提交问题反馈
 * params:
 * questionDesc  问题描述
 * originalText  待译文本
 * gameId
 * screenshots   截图
 */
public class FeedbackSubmitRequest extends BeanRequest<String> {

    /**
     * These setters return void, so unlike DownloadCompleteRequest they cannot be chained.
     */
    public void setQuestionDesc(String questionDesc) {
        params.questionDesc = questionDesc;
    }

    public void setScreenshots(String screenshots) {
        params.screenshots = screenshots;
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setOriginalText(String originalText) {
        params.originalText = originalText;
    }

    @Override
    public String getPath() {
        return "sinicization/feedback/submit";
    }
}
