/*
 * Profile page that loads user info, uploads a new avatar and binds a QQ or WeChat account. Loaded
 * profile data is passed to the view. Images come back either through the inherited upload result
 * or through onActivityResult with request code 32; a chosen path ends in uploadUserIcon. Each
 * bind first runs the third-party login, then sends its credentials to the server. It shows a
 * loading dialog while the request runs and dismisses every dialog when it ends. A successful bind
 * stores the returned value through updateHeadAndNick, with type 2 for QQ and 1 for WeChat.
 */
package app.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import app.format.RealNameAuthUtils;
import app.mvp.BasePresenter;
import app.common.service.data.CommonPreferences;
import app.qqlogin.QqLoginCallback;
import app.qqlogin.QqLoginHelper;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;
import app.ui.view.misc.CombinedView;
import app.user.BindQqRequest;
import app.user.BindWechatRequest;
import app.user.UpdateProfileRequest;
import app.util.ToastUtil;

import com.tencent.tauth.Tencent;
import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserInfoBean;

import java.util.ArrayList;

/**
 * @explain 用户信息、头像上传与第三方账号绑定
 */
public class ThirdPartyBindPage extends BaseUserInfoPage<CombinedView> {

    @Override
    public boolean isCutMode() {
        // Returns true so the inherited media picker runs in its cut mode for avatar images.
        return true;
    }

    @Override
    public void onUploadResult(int requestCode, ArrayList<String> paths, Parcelable result) {
        // Only the first returned path is uploaded; an empty or null list does nothing.
        if (BasePresenter.isListNotEmpty(paths)) {
            uploadUserIcon(paths.get(0));
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        model.onUserInfo(userInfoBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ SDK results come back through onActivityResult and must be forwarded to the Tencent
        // SDK here, or the QQ login callback used by bindQq never fires.
        Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginHelper.getInstance().getLoginListener());
        // 图片选择返回后上传已选择的图片
        if (Activity.RESULT_OK == resultCode && 32 == requestCode) {
            // The loading dialog is shown as soon as the result is OK for request code 32, before
            // the selected paths are checked.
            showLoading(R.string.dlg_loading_upload_user_icon);
            if (null != selectedPaths && selectedPaths.size() > 0) {
                // selectedPaths is inherited state filled by the picker; uploadFiles uploads all
                // of them.
                uploadFiles(selectedPaths);
            }
        }
    }

    public void bindQq() {
        QqLoginHelper.getInstance().login(activity, new QqLoginCallback() {
            @Override
            public void onLoginSuccess(String token, String openid, String expire) {
                BindQqRequest request = new BindQqRequest();
                request.setToken(token);
                request.setOpenid(openid);
                // The third value from the login callback is sent as the union id.
                request.setUnionId(expire);

                addPendingTask(request, new RequestCallback<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(R.string.dlg_loading_login);
                    }

                    @Override
                    public void onFinish(EntityResponseBean<String> response) {
                        super.onFinish(response);
                        // dismissAll closes every dialog on the activity, including the loading
                        // dialog opened in onStart.
                        DialogManager.getInstance().dismissAll(activity);
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<String> response) {
                        super.onSuccess(response);
                        if (null != response.data) {
                            // The returned value fills the nickname slot of updateHeadAndNick,
                            // with null as the head icon and 2 as the type.
                            UserManager.getInstance().updateHeadAndNick(null, response.data, 2);
                        } else {
                            // A success with no data is handled as a failure, so the user sees the
                            // server message instead of a silent result.
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> response) {
                        super.onFailure(response);
                        // The toast shows the server's msg text, which covers both real failures
                        // and successes with empty data.
                        ToastUtil.getInstance().showMessage(response.msg);
                    }
                });
            }

            @Override
            public void onLoginCancel() {
                ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_qq_bind_cancel));
            }

            @Override
            public void onLoginError() {
                ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_qq_bind_fail));
            }
        });
    }

    public void bindWx() {
        WechatManager.getInstance().loginWechat(new QqLoginCallback() {
            @Override
            public void onLoginSuccess(String token, String openid, String expire) {
                BindWechatRequest request = new BindWechatRequest();
                // The token from the WeChat login callback is sent as the bind code; openid and
                // expire are not used.
                request.setCode(token);

                addPendingTask(request, new RequestCallback<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(R.string.dlg_loading_login);
                    }

                    @Override
                    public void onFinish(EntityResponseBean<String> response) {
                        super.onFinish(response);
                        DialogManager.getInstance().dismissAll(activity);
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<String> response) {
                        super.onSuccess(response);
                        if (null != response.data) {
                            // Same storage as the QQ bind, but with type 1.
                            UserManager.getInstance().updateHeadAndNick(null, response.data, 1);
                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> response) {
                        super.onFailure(response);
                        ToastUtil.getInstance().showMessage(response.msg);
                    }
                });
            }

            @Override
            public void onLoginCancel() {
                ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_wx_bind_cancel));
            }

            @Override
            public void onLoginError() {
                ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_wx_bind_fail));
            }
        });
    }

    public boolean requireLogin(Runnable runnable) {
        // The result of checkVpnAgreement is returned unchanged, so true and false mean whatever
        // that check reports. The runnable is handed to the check, not run here.
        if (BoxApplication.instance.checkVpnAgreement(RealNameAuthUtils.getInstance().isRealNameAndModifyIcon(), 0, 4, runnable)) {
            return true;
        }
        return false;
    }

    /**
     * 提交用户图标到服务器
     */
    public void uploadUserIcon(String path) {
        // An empty or null path ends with a failure toast and sends nothing.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_update_user_icon_fail));
            return;
        }
        // 更新用户头像
        UpdateProfileRequest request = new UpdateProfileRequest();
        // Only the head icon is set on this request, so no other profile field is sent with a
        // value.
        request.setHeadIcon(path);
        addPendingTask(request, new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> response) {
                super.onSuccess(response);
                // The server returns the full updated profile, which replaces the cached one.
                UserManager.getInstance().saveUserInfo(response.data);
                ToastUtil.getInstance().showMessage(activity.getResources().getString(R.string.toast_update_user_icon_success));
                // The current time is recorded as the moment the icon was last changed.
                CommonPreferences.getInstance().setUserModifyIcon(System.currentTimeMillis());
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> response) {
                super.onFailure(response);
                ToastUtil.getInstance().showMessage(response.msg);
            }

            @Override
            public void onFinish(EntityResponseBean response) {
                super.onFinish(response);
                // This closes the loading dialog opened in onActivityResult, whether the upload
                // succeeded or failed.
                DialogManager.getInstance().dismissAll(activity);
            }
        });
    }
}
