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
        loginView.onUserLogin(bean.data);
    }

    @Override
    public void onLoginFailed(String message) {
        // The base class calls this on a QQ or WeChat user cancel. This screen hides loading and
        // shows the message.
        super.onLoginFailed(message);

        loginView.hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onLoginCancelled(String message) {
        super.onLoginCancelled(message);

        loginView.dismissLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onLoginConfigLoaded(LoginConfigBean configBean) {
        // This receives the one-click pre-login result, or the original config when pre-login
        // fails, and forwards it to the view.
        super.onLoginConfigLoaded(configBean);

        loginView.onLoginConfig(configBean);
    }

    @Override
    public void showLoginError(EntityResponseBean<UserLoginBean> response) {
        super.showLoginError(response);

        loginView.onLoginResponse(response);
    }
}
