/*
 * Forwards the base class's login hooks to a LoginView model. Successful logins, loaded login
 * configurations and login errors go to the model. The two failure hooks either hide the loading
 * view or dismiss the dialog, and both show the message as a toast.
 */
package app.ui.account.login;

import app.ui.view.login.LoginView;
import app.util.ToastUtil;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;

public class WeChatLoginActivity extends AbstractLoginActivity<LoginView> {

    @Override
    public void onLoginResponse(EntityResponseBean<UserLoginBean> bean) {
        super.onLoginResponse(bean);
        model.onUserLogin(bean.data);
    }

    @Override
    public void onLoginFailed(String message) {
        super.onLoginFailed(message);

        model.hideLoading();
        ToastUtil.getInstance().showMessage(message);
    }

    @Override
    public void onLoginCancelled(String message) {
        super.onLoginCancelled(message);

        model.dismissDialog();
        ToastUtil.getInstance().showMessage(message);
    }

    @Override
    public void onLoginConfigLoaded(LoginConfigBean configBean) {
        super.onLoginConfigLoaded(configBean);

        // Reached from the one-click flow with the returned config, or with the original config
        // when preparation fails.
        model.onLoginConfig(configBean);
    }

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);

        model.onLoginResponse(response);
    }
}
