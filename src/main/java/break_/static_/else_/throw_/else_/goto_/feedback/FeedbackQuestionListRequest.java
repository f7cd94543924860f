/*
 * Fetches the feedback question rules as a FeedbackRule. It sets no parameters of its own and only
 * supplies the path.
 */
package break_.static_.else_.throw_.else_.goto_.feedback;

import app.common.service.net.response.BaseRequest;

import com.zenneto.app.bean.game.feedback.FeedbackRule;

public class FeedbackQuestionListRequest extends BaseRequest<FeedbackRule> {
    @Override
    public String getPath() {
        return "runtime/feedback/questionList";
    }
}
