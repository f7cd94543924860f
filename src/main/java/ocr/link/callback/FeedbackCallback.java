package ocr.link.callback;

/**
 * 反馈回调
 */
public interface FeedbackCallback {
    // 反馈成功
    void onFeedbackSuc();

    // 反馈失败
    void onFeedbackFailure(final String message);
}
