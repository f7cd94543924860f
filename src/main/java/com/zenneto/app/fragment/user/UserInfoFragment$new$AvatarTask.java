/*
 * Does the avatar change. If the stored last-modify value equals today's date as formatted by
 * TimeFormatter, it shows the limit toast and stops. Otherwise it opens the picture selector with
 * an empty starting list and a count of 1, taking crop mode from the presenter's isCutMode.
 */
package com.zenneto.app.fragment.user;

import app.common.service.data.CommonPreferences;
import app.ui.account.ThirdPartyBindPage;
import app.time.TimeFormatter;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;

import java.util.ArrayList;

public class UserInfoFragment$new$AvatarTask implements Runnable{
    /**
     * The task keeps its click listener so it can reach the fragment's activity and presenter
     * through listener.fragment.
     */
    public final UserInfoFragment$new listener;

    public UserInfoFragment$new$AvatarTask(UserInfoFragment$new listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 检测修改头像的时间限制
        if (CommonPreferences.getInstance().getUserModifyIcon().equals(TimeFormatter
                .getInstance()
                .formatDate(System.currentTimeMillis()))) {
            ToastUtil.getInstance().showMessage(UserInfoFragment.activityForResources(listener.fragment).getResources().getString(R.string.user_icon_modify_limit));
            return;
        }
        BoxApplication.instance.openPictureSelector(UserInfoFragment.activityForSync(listener.fragment), new ArrayList<>(), 1,
                ((ThirdPartyBindPage) UserInfoFragment.presenterForSync(listener.fragment)).isCutMode(), 32);
    }
}
