/*
 * Shows the user's profile next to the list of frames they can choose from. It reuses the base
 * class's profile loading and passes each loaded profile to the view. Frames come from a separate
 * request made by loadUserFrames, which the base start flow does not call.
 */
package app.ui.account;

import app.common.service.net.response.callback.RequestCallback;
import app.ui.view.misc.GoogleFrameView;
import app.user.GoogleFrameListRequest;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserGoogleFrameBean;
import com.zenneto.app.bean.user.UserInfoBean;

import java.util.List;

public class UserFrameListPage extends BaseUserInfoPage<GoogleFrameView> {

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // The super call keeps any base hook behaviour, which is empty at present.
        super.onUserInfoLoaded(userInfoBean);
        model.onUserInfo(userInfoBean);
    }

    public void loadUserFrames() {
        addPendingTask(new GoogleFrameListRequest(), new RequestCallback<List<UserGoogleFrameBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<UserGoogleFrameBean>> response) {
                super.onSuccess(response);
                // The frame list goes to the view unchanged. A failure gets only the base callback
                // handling, with no message in the view.
                model.onFramesLoaded(response.data);
            }

            @Override
            public void onFailure(EntityResponseBean<List<UserGoogleFrameBean>> response) {
                super.onFailure(response);
            }
        });
    }
}
