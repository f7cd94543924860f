/*
 * Collects a name and ID number, submits them through UserApi.loginWithAuth, and reports the
 * outcome. The caller sets authMode, userType and resultCallback with the with* methods.
 * onBindView binds the inputs and buttons; the agree button validates, hides the keyboard, shows a
 * committing dialog and sends the request. The response callbacks dismiss this dialog and call
 * showAuthResult. That method picks an anti-addiction or download-limit dialog, a success notice
 * that passes true to resultCallback, or a failure notice offering a retry with the same settings.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

import app.callback.FlagListener;
import app.api.UserApi;
import app.common.service.net.response.callback.RequestCallback;
import app.format.RealNameAuthUtils;
import app.common.service.ui.dialog.DialogManager;
import app.common.view.listener.DialogListener;
import app.util.InputMethodHelper;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;
import com.zenneto.app.bean.user.UserAuthBean;
import com.zenneto.app.widget.input.IdNumberInputView;
import com.zenneto.app.widget.input.NameInputView;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealNameAuthDialog2 extends BaseDialog {
   public NameInputView editName;      // 姓名
   public IdNumberInputView editId;    // 身份证号
   public TextView btnAgree;           // 提交认证
   public TextView btnCancel;          // 取消
   public RatioColorFilterImageView btnClose;       // 关闭

   /**
    * Read only by showAuthResult, which has branches for 1, 3, 2, 4 and 6; any other value shows
    * nothing after a successful submit.
    */
   public int authMode;                // 认证模式
   /**
    * Passed to the RealNameAuthUtils limit checks and copied into a retry dialog.
    */
   public int userType;                // 用户类型
   /**
    * May stay null; the success notice checks it, but the anti-addiction and download-limit
    * dialogs receive it as is.
    */
   public FlagListener resultCallback; // 结果回调

    public RealNameAuthDialog2(@NotNull Context context) {
        super(context);
    }

    @Override
    public void onBindView(@Nullable View view) {
        // 清除 FLAG_ALT_FOCUSABLE_IM，让输入框可以弹出输入法
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back presses and outside taps cannot close the dialog, so it ends only through close,
        // cancel or a request result.
        this.adjustWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Each cast assumes dlg_cert_authentication2 uses these widget types; a mismatch throws
        // ClassCastException while binding.
        View foundView = findViewById(R.id.edit_name);
        this.editName = (NameInputView)foundView;
        foundView = findViewById(R.id.edit_id);
        this.editId = (IdNumberInputView)foundView;
        foundView = findViewById(R.id.dlg_agree);
        this.btnAgree = (TextView)foundView;
        foundView = findViewById(R.id.dlg_cancel);
        this.btnCancel = (TextView)foundView;
        foundView = findViewById(R.id.dlg_close);
        this.btnClose = (RatioColorFilterImageView)foundView;
        // Close only dismisses; unlike cancel, it does not notify cancelListener.
        this.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RealNameAuthDialog2.this.dismiss();
            }
        });
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RealNameAuthDialog2.this.dismiss();
                // cancelListener is inherited from BaseDialog and is called only when set.
                BaseDialog.CancelListener listener = RealNameAuthDialog2.this.cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }

            }
        });
        this.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless the name check and then the ID check both pass; a failing
                // check just returns with the dialog still open.
                if (editName.checkName()) {
                    if (!editId.checkInput()) {
                        return;
                    }

                    InputMethodHelper keyboardHelper = InputMethodHelper.getInstance();
                    keyboardHelper.hideKeyboardForView((View)editId);
                    DialogManager dialogManager = DialogManager.getInstance();
                    dialogManager.showCancelableTextDialog(RealNameAuthDialog2.this.context, RealNameAuthDialog2.this.getResources().getString(R.string.dlg_committing), false);
                    UserApi.loginWithAuth(editName.getName(), editId.getIdNumber(), new RequestCallback<UserAuthBean>() {
                        @Override
                        public void onFinish(@Nullable EntityResponseBean<UserAuthBean> bean) {
                            // Closes every LoadingDialog of this context, whichever of the success
                            // or failure paths the response took.
                            super.onFinish(bean);
                            DialogManager dialogManager = DialogManager.getInstance();
                            dialogManager.dismissDialogsOfClass(RealNameAuthDialog2.this.context, LoadingDialog.class);
                        }

                        @Override
                        public void onSuccess(@Nullable EntityResponseBean<UserAuthBean> bean) {
                            super.onSuccess(bean);
                            // Only a response carrying non-null data counts as passed. A success
                            // response with null data is reported as a failure, without the toast
                            // the failure path shows.
                            RealNameAuthDialog2.this.dismiss();
                            if ((bean != null ? bean.data : null) != null) {
                                RealNameAuthDialog2.this.showAuthResult(true);
                            } else {
                                RealNameAuthDialog2.this.showAuthResult(false);
                            }

                        }

                        @Override
                        public void onFailure(@Nullable EntityResponseBean<UserAuthBean> bean) {
                            super.onFailure(bean);
                            RealNameAuthDialog2.this.dismiss();
                            // The toast uses the server's authResultMsg when present, otherwise
                            // the fixed "认证失败" text; the failure notice follows either way.
                            String authResultMsg = "";
                            UserAuthBean userAuth = null;
                            if ((bean != null ? bean.data : null) != null) {
                                userAuth = (bean != null ? bean.data : null);
                                if (userAuth == null) { throw new NullPointerException(); }
                                authResultMsg = userAuth.authResultMsg;
                            }

                            ToastUtil.getInstance().show2(TextUtils.isEmpty(authResultMsg) ? "认证失败" : authResultMsg);
                            RealNameAuthDialog2.this.showAuthResult(false);
                        }
                    });
                }

            }
        });
    }

    /**
     * With isSuccess false, the failure notice is shown in every case. With true, mode 1 shows the
     * anti-addiction dialog when needAntiAddictionCheck(true, userType) holds, and mode 3 shows
     * the download-limit dialog when needRealNameCheck(true, userType) holds. Otherwise those
     * modes, and modes 2, 4 and 6, show the success notice. For example, authMode 5 shows nothing
     * and never reaches resultCallback.
     */
    public final void showAuthResult(boolean isSuccess) {
        NoticeDialog noticeDialog = null;
        final RealNameAuthUtils realNameAuthUtils = RealNameAuthUtils.getInstance();
        final RealNameAuthConfigBean realNameAuthConfig = realNameAuthUtils.getRealNameAuthConfigBean();
        // The constant passed to resultCallback when the success notice is confirmed.
        final boolean flag = true;
        DialogManager manager;
        if (isSuccess) {
            boolean shouldShow = false;
            if (this.authMode == 1) {
                if (RealNameAuthUtils.getInstance().needAntiAddictionCheck(true, this.userType)) {
                    final RealNameAuthUtils realNameAuthUtils2 = RealNameAuthUtils.getInstance();
                    // Limit flags are read at this moment and handed over with the config and
                    // callback; in this branch the success notice is skipped.
                    final boolean isLimited = realNameAuthUtils2.isAntiAddictionLimited();
                    final boolean isAdTimeLimitReached = RealNameAuthUtils.getInstance().isAdTimeLimitReached(this.userType);
                    DialogManager dialogManager = DialogManager.getInstance();
                    dialogManager.showAntiAddictionDialog(this.context, isLimited, isAdTimeLimitReached, realNameAuthConfig, this.resultCallback);

                } else {
                    shouldShow = true;
                }
            } else if (this.authMode == 3) {

                if (RealNameAuthUtils.getInstance().needRealNameCheck(true, this.userType)) {
                    final RealNameAuthUtils realNameAuthUtils3 = RealNameAuthUtils.getInstance();
                    // Same pattern as mode 1, but with the download limit instead of the
                    // anti-addiction limit.
                    final boolean isDownloadLimited = realNameAuthUtils3.isDownloadLimited();
                    final boolean isAdTimeLimitReached2 = RealNameAuthUtils.getInstance().isAdTimeLimitReached(this.userType);
                    DialogManager dialogManager = DialogManager.getInstance();
                    dialogManager.showDownloadLimitDialog(this.context, isDownloadLimited, isAdTimeLimitReached2, realNameAuthConfig, this.resultCallback);

                } else {
                    shouldShow = true;
                }


            } else if (this.authMode == 2 || this.authMode == 4 || this.authMode == 6) {
                shouldShow = true;
            }

            if (shouldShow) {
                 // The success notice hides its close button; pressing 确定 calls
                 // resultCallback.onFlag(true) if a callback is set.
                 noticeDialog = (new NoticeDialog(this.context)).setTitleText("认证成功").setIconDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_authentication_success, null)).setSureText("确定").setFillSureButton(true).setHideClose(true).setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(@Nullable View view, @Nullable AlertDialog alertDialog) {
                        FlagListener listener = RealNameAuthDialog2.this.resultCallback;
                        if (listener != null) {
                            listener.onFlag(flag);
                        }

                    }
                });
                manager = DialogManager.getInstance();
                manager.showDialogInItsContext(noticeDialog);

            }
        } else {
            manager = DialogManager.getInstance();
            // The failure notice keeps its close button. Its 重新认证 button opens a fresh
            // RealNameAuthDialog2 carrying over authMode, userType and resultCallback, because
            // this instance was already dismissed by the response callback.
            noticeDialog = (new NoticeDialog(this.context)).setTitleText("认证失败").setIconDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_authentication_failure, null)).setSureText("重新认证").setFillSureButton(true).setSureCallback(new DialogListener() {
                @Override
                public void onButtonClick(@Nullable View view, @Nullable AlertDialog alertDialog) {
                    RealNameAuthDialog2 retryDialog = new RealNameAuthDialog2(RealNameAuthDialog2.this.context)
                            .withAuthMode(RealNameAuthDialog2.this.authMode)
                            .withUserType(RealNameAuthDialog2.this.userType)
                            .withResultCallback(RealNameAuthDialog2.this.resultCallback);
                    DialogManager dialogManager = DialogManager.getInstance();
                    dialogManager.showDialogInItsContext(retryDialog);

                }
            });
            manager.showDialogInItsContext(noticeDialog);
        }

    }

    /**
     * The with* setters return this for chaining. Values take effect as long as they are set
     * before a result arrives, since showAuthResult reads the fields only then.
     */
    @NotNull
    public final RealNameAuthDialog2 withUserType(int userType) {
        this.userType = userType;
        return this;
    }

    @NotNull
    public final RealNameAuthDialog2 withResultCallback(@Nullable FlagListener resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    @NotNull
    public final RealNameAuthDialog2 withAuthMode(int authMode) {
        this.authMode = authMode;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_cert_authentication2;
    }
}
