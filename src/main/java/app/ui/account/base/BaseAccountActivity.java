/*
 * Sends two network requests each time the holder is restored: a start-operations request and an
 * interstitial ad configuration request. If the operations request fails with code 200015,
 * loginVerified is set. The ad configuration request passes its data to the ad configuration
 * manager together with the current activity. isLoginVerified combines that flag with the user
 * manager's logged-in state.
 */
package app.ui.account.base;

import android.os.Bundle;

import app.ads.AdConfigManager;
import app.ads.AppAdConfigHolder;
import app.media.picker.MediaPickerFragment;
import app.qqlogin.UserManager;
import app.ad.InsertScreenAdvertConfigRequest;
import app.settings.request.StartOperateRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.view.extra.ExtraBaseView;

import com.zenneto.app.bean.request.EntityResponseBean;

public class BaseAccountActivity extends MediaPickerFragment<ExtraBaseView> {
    /**
     * Starts false, and in this class only the 200015 failure sets it; nothing here resets it.
     */
    public boolean loginVerified = false;

    /**
     * 请求启动运营配置和插屏广告配置
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        BaseRequest<String> operateRequest = new StartOperateRequest();
        operateRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                // The null check guards the failure bean. Any other code, or a null bean, leaves
                // the flag unchanged.
                if (bean != null && bean.code == 200015) {
                    loginVerified = true;
                }
            }
        });
        operateRequest.execute();

        BaseRequest<AppAdConfigHolder> advertConfigRequest = new InsertScreenAdvertConfigRequest();
        advertConfigRequest.setCallback(new RequestCallback<AppAdConfigHolder>() {
            @Override
            public void onSuccess(EntityResponseBean<AppAdConfigHolder> bean) {
                AdConfigManager.getInstance().init(activity, bean.data);
            }
        });
        advertConfigRequest.execute();
    }

    public boolean isLoginVerified() {
        // Both must hold, so a logged-in user whose operations request has not yet failed with
        // 200015 gets false.
        return UserManager.getInstance().isLoggedIn() && loginVerified;
    }

    @Override
    public void start() {
        super.start();
    }
}
