/*
 * Handles real-name verification. submitRealName shows the committing text, sends name and ID
 * number through UserApi.loginWithAuth, and reports through model.showDialog: true when the
 * success response carries data, otherwise false with an optional message. onFinish calls onBack.
 * showModifyDialog builds a notice about modification whose confirm button calls
 * model.dismissDialog2, and hands it to DialogManager.
 */
package app.common.service.report.page;

import android.app.AlertDialog;
import android.view.View;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserAuthBean;

import app.api.UserApi;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import app.common.view.listener.DialogListener;
import app.dialog.NoticeDialog;
import app.media.picker.MediaPickerFragment;
import app.ui.list.DialogCallback;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends MediaPickerFragment<DialogCallback> {
    /**
     * 提交认证
     */
    public void submitRealName(String userName, String userIdCard){
        commitFragment(getResources().getString(R.string.dlg_committing),false);
        UserApi.loginWithAuth(userName, userIdCard, new RequestCallback<UserAuthBean>(){

            @Override
            public void onFinish(EntityResponseBean<UserAuthBean> response) {
                super.onFinish(response);
                onBack();
            }

            @Override
            public void onSuccess(EntityResponseBean<UserAuthBean> response) {
                super.onSuccess(response);
                // A successful response with null data is reported as a failure with an empty
                // message.
                if (response.data!=null){
                    model.showDialog(true,"");
                }else{
                    model.showDialog(false,"");
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserAuthBean> response) {
                super.onFailure(response);
                String sMag = "";
                // A null response or null data leaves the message as the empty string, so the
                // dialog still opens.
                if (response!= null&&response.data!=null){
                    sMag = response.data.authResultMsg;
                }
                model.showDialog(false, sMag);
            }

        });
    }

    /**
     * 提示修改
     */
    public void showModifyDialog(){
        NoticeDialog dialog = new NoticeDialog(activity)
                .setTitleRes(R.string.dlg_modify_title)
                .setContentRes(R.string.dlg_modify_only_one)
                .setCancelTextRes(R.string.dlg_modify_cancel)
                .setSureTextRes(R.string.dlg_modify_sure)
                .setHideClose(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        model.dismissDialog2();
                    }
                });
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }
}
