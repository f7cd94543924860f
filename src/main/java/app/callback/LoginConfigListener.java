/*
 * Receives a login configuration bean.
 */
package app.callback;

import com.zenneto.app.bean.user.LoginConfigBean;

public interface LoginConfigListener {
    void onLoginConfig(LoginConfigBean loginConfigBean);
}
