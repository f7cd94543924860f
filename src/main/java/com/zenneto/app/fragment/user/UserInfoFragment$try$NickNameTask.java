/*
 * Opens the user info edit page with flag 2, the value UserInfoEditFragment handles as nickname
 * editing. It passes the fragment's activity and the nickname tip string.
 */
package com.zenneto.app.fragment.user;

import app.common.service.ui.nav.UserPageNavigator;

import com.zenneto.app.R;

public class UserInfoFragment$try$NickNameTask implements Runnable {
    public final UserInfoFragment$try listener;

    public UserInfoFragment$try$NickNameTask(UserInfoFragment$try listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 打开昵称编辑页
        UserPageNavigator.openUserInfoEdit(UserInfoFragment.activityForToast(listener.fragment),
                2,
                listener.fragment.getResources().getString(R.string.user_nickname_edit_tips));
    }
}
