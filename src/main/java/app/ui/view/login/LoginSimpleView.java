/*
 * Login view that also implements QqLoginCallback, receiving the raw login response and the
 * logged-in user data.
 */
package app.ui.view.login;

import app.qqlogin.QqLoginCallback;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserLoginBean;

public interface LoginSimpleView extends LoginBaseView, QqLoginCallback
{
    void onLoginResponse(EntityResponseBean data);

    void onUserLogin(UserLoginBean data);
}
