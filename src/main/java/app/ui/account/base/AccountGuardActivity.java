/*
 * While the stored privacy flag is unset, redirectIfNotLoggedIn sets it and then starts the
 * application's analytics with the current activity. Once the flag is set, later calls do nothing,
 * and start only defers to the parent.
 */
package app.ui.account.base;

import app.media.picker.MediaPickerFragment;
import app.common.service.data.CommonPreferences;

import com.zenneto.app.application.BoxApplication;

/**
 * 隐私弹窗安全延时初始化
 */
public class AccountGuardActivity extends MediaPickerFragment {
    //是否需要重定向
    public void redirectIfNotLoggedIn() {
         boolean privacyInit=   CommonPreferences.getInstance().isPrivacyInitialized();
         if (!privacyInit){
             CommonPreferences.getInstance().setPrivacyInitialized();
             BoxApplication.instance.initAnalytics(activity);
         }

    }

    @Override
    public void start() {
        super.start();
    }

}
