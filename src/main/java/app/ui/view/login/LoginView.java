/*
 * Login view that implements QqLoginCallback and receives the login configuration, the raw login
 * response and the logged-in user data.
 */
package app.ui.view.login;

import app.qqlogin.QqLoginCallback;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;

public interface LoginView extends LoginBaseView, QqLoginCallback
{
    void onLoginConfig(LoginConfigBean data);

    void onLoginResponse(EntityResponseBean data);

    void onUserLogin(UserLoginBean data);
}
