/*
 * Submits a feedback report about a game and leaves the page when the request completes.
 * restoreHolder reads the feedback type from the "type" argument. submitFeedback sends that type
 * with the game name, and with the url as the remark, through addPendingTask. The callback shows a
 * progress label through popToTag on start and calls onBack on finish. It passes any returned
 * string to the model's setQuery on success, and shows the server message as a toast on failure.
 */
package app.search;

import android.os.Bundle;

import app.common.service.net.response.callback.RequestCallback;
import app.data.request.NoCollectFeedbackRequest;
import app.media.picker.MediaPickerFragment;
import app.ui.game.search.SearchQueryCallback;
import app.util.ToastUtil;

import com.zenneto.app.bean.request.EntityResponseBean;

public class FeedbackPage extends MediaPickerFragment<SearchQueryCallback> {

    public int feedbackType = 0;

    @Override
    public boolean isTitleLinear() {
        return false;
    }

    @Override
    public void restoreHolder(Bundle args){

        super.restoreHolder(args);
        // Bundle.getInt yields 0 when "type" is absent, which matches the field's default.
        feedbackType = args.getInt("type");
    }

    public void submitFeedback(String gameName, String url, String reason) {

        NoCollectFeedbackRequest request = new NoCollectFeedbackRequest();
        request.setType(feedbackType);
        request.setGameName(gameName);
        request.setRemark(url);

        addPendingTask(request, new RequestCallback<String>() {
            @Override
            public void onStart() {

                popToTag("提交中...");
            }

            @Override
            public void onFinish(EntityResponseBean<String> resp) {
                FeedbackPage.this.onBack();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> resp) {
                // A null payload leaves the model's query untouched.
                if (resp.data != null) {
                    model.setQuery(resp.data);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<String> resp) {
                ToastUtil.getInstance().showMessage(resp.msg);
            }
        });
    }
}
