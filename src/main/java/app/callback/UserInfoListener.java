/*
 * Delivers a user info bean.
 */
package app.callback;

import com.zenneto.app.bean.user.UserInfoBean;

public interface UserInfoListener {
    void onUserInfo(UserInfoBean userInfoBean);
}
