/*
 * Screen for editing single profile fields. Which field is edited comes from an "edit_flag" value
 * in the saved state, and its range is the three EDIT_ constants. Each edit goes out as one
 * profile update. Success updates the cached nickname, shows a message and closes the activity.
 * Failure shows the server message and leaves the screen open.
 */
package app.ui.account;

import android.os.Bundle;

import app.common.service.net.response.callback.RequestCallback;
import app.qqlogin.UserManager;
import app.ui.account.login.AbstractLoginActivity;
import app.ui.view.misc.StringView;
import app.user.UpdateProfileRequest;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 编辑用户信息
 */
public class EditUserInfoPage extends AbstractLoginActivity<StringView> {
    public static final int EDIT_NICK_NAME = 1;
    public static final int EDIT_SIGNATURE = 2;
    public static final int EDIT_GENDER = 3;
    /**
     * Holds one of the EDIT_ constants. It is 0 when the state has no "edit_flag", because
     * Bundle.getInt defaults to 0.
     */
    public int editFlag;

    @Override
    public void restoreHolder(Bundle state) {
        super.restoreHolder(state);
        // state must be non-null here, or getInt throws.
        editFlag = state.getInt("edit_flag");
    }

    public int getEditFlag() {
        return editFlag;
    }

    public void updateNickName(final String nickName) {
        final String editSuccess = activity.getResources().getString(R.string.toast_user_info_update_nick_name_success);
        // Empty strings go out for every field except the nickname, so only the nickname is sent
        // with content.
        submitUserInfo("", "", nickName, "", "", editSuccess);
    }

    public void submitUserInfo(String headIcon, String sex, final String nickName, String area, String signature, final String successMessage) {
        // 更新用户信息
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setHeadIcon(headIcon);
        request.setNickName(nickName);
        request.setSex(sex);
        request.setArea(area);
        request.setSignature(signature);
        addPendingTask(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                // Only the nickname is written to the local cache; the head icon argument is empty
                // and the type argument is 0.
                UserManager.getInstance().updateHeadAndNick("", nickName, 0);
                model.onMessage(successMessage);
                // Finishing the activity follows the message, so a successful edit returns the
                // user to the previous screen.
                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
                model.onMessage(response.msg);
            }
        });
    }
}
