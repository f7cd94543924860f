/*
 * Sends three requests through addPendingTask for a ControlView model: an ApplyDestroyRequest that
 * returns a string, the first page of the GPM plug list, and a feedback submission that carries an
 * acceleration log. The first two pass their results to the caller's callback. The log upload
 * handles its own result, showing a toast and updating the model.
 */
package app.file;

import app.common.service.net.response.PagedRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.stats.MyPageEvents;
import app.ui.view.face.ControlView;
import app.gamehome.GpmListRequest;
import app.media.picker.MediaPickerFragment;
import break_.static_.else_.throw_.else_.goto_.feedback.FeedbackSubmitRequest;
import app.user.ApplyDestroyRequest;
import app.util.ToastUtil;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 游戏加速
 */
public class SpeedUpFragment extends MediaPickerFragment<ControlView> {

    public void loadStringData(RequestCallback<String> callback) {
        addPendingTask(new ApplyDestroyRequest(), callback);
    }

    public void loadGpmList(RequestCallback<ArrayDataBean<AssistPlugItemBean>> callback) {
        PagedRequest<AssistPlugItemBean> request = new GpmListRequest();
        request.setPage(1);
        // Only page 1 with 24 items is fetched here; further pages are never requested from this
        // method.
        request.setPageSize(24);
        addPendingTask(request, callback);
    }

    public void uploadSpeedLog(String packageName, String log) {
        // The stats event is sent before the request, so it is recorded even if the upload later
        // fails.
        MyPageEvents.uploadAccelerationLog();
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setPackageName(packageName);
        request.setBoosterLog(log);
        request.setFeedbackType("key_speed_up");
        request.setContentType("other");
        request.setOtherRemark("上传加速日志");
        addPendingTask(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                ToastUtil.getInstance().showMessage("上传成功");
                // On success the model switches to its empty view, while a failure only shows the
                // server message from bean.msg.
                model.showEmpty();
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                ToastUtil.getInstance().showMessage(bean.msg);
            }
        });
    }

}
