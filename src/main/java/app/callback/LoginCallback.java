/*
 * Reports a login outcome: a config bean, a failure, an error code with message, or a cancel.
 */
package app.callback;

import com.zenneto.app.bean.user.LoginConfigBean;

public interface LoginCallback {
    void onLogin(LoginConfigBean loginConfigBean);

    void onFailure();

    void onError(int code, String message);

    void onCancel();
}
