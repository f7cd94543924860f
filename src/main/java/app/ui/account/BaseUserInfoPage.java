/*
 * Account pages share this base: on start it shows the cached profile at once when the user is
 * logged in and then refreshes it from the server, or calls a login-required hook otherwise. Both
 * hooks are empty here and are filled in by subclasses.
 */
package app.ui.account;

import app.common.service.net.response.callback.RequestCallback;
import app.media.picker.MediaPickerFragment;
import app.qqlogin.UserManager;
import app.ui.view.BaseView;
import app.user.UserInfoRequest;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserInfoBean;

public class BaseUserInfoPage<AbstractLoginModel extends BaseView> extends MediaPickerFragment<AbstractLoginModel> {
    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // A successful refresh only stores the new profile in UserManager. A failed one
        // re-delivers the cached profile through onUserInfoLoaded, so the page still has data to
        // show.
        addPendingTask(new UserInfoRequest(), new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> response) {
                super.onSuccess(response);
                UserManager.getInstance().saveUserInfo(response.data);
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> response) {
                super.onFailure(response);
                onUserInfoLoaded(UserManager.getInstance().getUserInfoBean());
            }
        });
    }

    @Override
    public void start() {
        if (UserManager.getInstance().isLoggedIn()) {
            // The cached profile is delivered before the request goes out, so the view is filled
            // without waiting on the network.
            onUserInfoLoaded(UserManager.getInstance().getUserInfoBean());
            loadUserInfo();
        } else {
            onLoginRequired();
        }
        // The page's own load hook, which list pages reach through their start.
        onLoad();
    }

    public void onLoginRequired() {
    }

    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
    }
}
