/*
 * Collects a phone number and an SMS code, requests the code, and shows a resend countdown on the
 * send button. The dialog listens to the CountdownTimer from getInstance() from onBindView until
 * dismiss. A successful send refreshes that same timer, so its ticks come back through
 * onDurationChanged to lock and relabel the button. Back and cancel both close the dialog and
 * report false to the optional BindPhoneListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.common.service.net.response.callback.RequestCallback;
import app.format.FormValidator;
import app.time.CountdownTimer;
import app.ui.account.login.AbstractLoginActivity;
import app.ui.callbacks.DurationCallback;
import app.util.ToastUtil;
import app.util.ViewHelper;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.widget.dlg.DlgBindPhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class BindPhoneDialog extends BaseDialog implements DurationCallback {

    @FindView(R.id.dlg_bind_phone_input)
    public DlgBindPhoneInputView phoneInput;

    @FindView(R.id.layout_verification_code_input)
    public EditText codeInput;

    @FindView(R.id.layout_verification_code_time_click)
    public TextView codeTimeView;

    /**
     * Optional. It stays null unless setListener is called, which is why onCancelClick checks it
     * before use.
     */
    public BindPhoneListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.layout_verification_code_time_click)
    public void onSendCodeClick(View view) {
        String phone = phoneInput.getPhoneNumber();
        // checkPhone gets the input view as well as the text, and a rejected number ends the click
        // before any request is sent.
        if (!FormValidator.getInstance().checkPhone(phoneInput, phone)) {
            return;
        }
        AbstractLoginActivity.sendRegisterSms(context, phone, 2, new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> data) {
                super.onSuccess(data);
                // Restarting the timer is what locks the button: each tick reaches
                // onDurationChanged, which keeps it disabled until the timer reports finished.
                CountdownTimer.getInstance().refresh();
                ToastUtil.getInstance().showMessage(context.getResources().getString(R.string.toast_validate_code_send));
            }

            @Override
            public void onFailure(EntityResponseBean<String> data) {
                super.onFailure(data);
                // On failure the server's msg is shown as sent and the timer is not refreshed, so
                // the button stays usable for a retry.
                ToastUtil.getInstance().showMessage(data.msg);
            }
        });
    }

    @ViewClick(R.id.commit)
    public void onSubmitClick() {
        String phone = phoneInput.getPhoneNumber();
        String verifyCode = codeInput.getText().toString();
        // Phone is checked before the code, so a bad phone returns without the code being
        // validated.
        if (!FormValidator.getInstance().checkPhone(phoneInput, phone)) {
            return;
        }
        if (!FormValidator.getInstance().checkVerifyCode(codeInput)) {
            return;
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the listener stops the timer from calling onDurationChanged, and so touching
        // codeTimeView, after the dialog has closed.
        CountdownTimer.getInstance().removeListener(this);
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public BindPhoneDialog setListener(BindPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_bind_phone;
    }

    @Override
    public void onBindView(View view) {
        // Stretches the dialog window to the full screen width.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewHelper.getInstance().addColorResetWatcher(phoneInput,getResources().getColor(R.color.color_text));
        ViewHelper.getInstance().addColorResetWatcher(codeInput,getResources().getColor(R.color.color_text));
        // Clearing FLAG_ALT_FOCUSABLE_IM restores the window's default focus relation with the
        // input method, so the soft keyboard can serve the text fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Strips any compound drawables from the code field before it is restyled below.
        codeInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        codeInput.setHintTextColor(context.getResources().getColor(R.color.color_text_c));
        codeInput.setTextColor(context.getResources().getColor(R.color.color_text));
        codeInput.setBackgroundResource(R.color.color_game_info_adapter_bg);
        // Paired with removeListener in dismiss, which is the only place the registration is
        // undone.
        CountdownTimer.getInstance().addListener(this);
    }

    @Override
    public void onDurationChanged(long time) {
        // For example, with 42 seconds left the button is disabled and shows the format string
        // filled with "42"; once the timer is finished it is enabled again with the plain label.
        if (CountdownTimer.getInstance().isFinished()) {
            codeTimeView.setEnabled(true);
            codeTimeView.setText(R.string.text_register_get_code);
        } else {
            codeTimeView.setEnabled(false);
            codeTimeView.setText(context.getResources().getString(R.string.text_register_get_code_format, String.valueOf(time)));
        }
    }

    @ViewClick(R.id.back_bt)
    public void onBackClick() {
        // Back shares the cancel path, so both report onResult(false).
        onCancelClick();
    }

    @ViewClick(2131296508)
    public void onCancelClick() {
        // Dismiss runs first, so the timer listener is already removed when the listener reacts.
        this.dismiss();
        if (listener != null) {
            listener.onResult(false);
        }
    }

    /**
     * In this dialog only onCancelClick calls onResult, always with false.
     */
    public interface BindPhoneListener {

        void onResult(boolean hasBind);

    }

}
