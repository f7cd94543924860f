/*
 * Asks the user for an invitation code and passes a trimmed, non-empty code to an
 * InviteCodeListener. Title, hint and button text are stored first and applied in onBindView only
 * when non-null, so the layout's own text stays otherwise. onBindView also installs the close
 * listener. show adds window settings after the base show: full width, wrapped height, a
 * half-dimmed background and a soft keyboard requested visible.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtil;

import com.zenneto.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class InviteCodeDialog extends BaseDialog {

    public CharSequence title;
    public CharSequence hint;
    public CharSequence buttonText;

    @FindView(R.id.tv_dlg_interaction_title)
    public TextView titleView;

    @FindView(R.id.iv_dlg_interaction_msg)
    public TextView messageView;

    @FindView(R.id.et_dlg_invitation_content)
    public EditText inputView;

    @FindView(R.id.iv_dlg_interaction_tip)
    public TextView tipView;

    public InviteCodeListener listener;

    public InviteCodeDialog(Context context) {
        super(context);
    }

    @ViewClick(2131296572)
    public void onConfirmClick() {
        // Trimming makes whitespace-only input count as empty. For example, "  " shows the toast,
        // while " AB12 " submits "AB12".
        String code = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().showMessage("请输入邀请码~");
        } else {
            // The field is cleared before the callback. The listener gets the code only through
            // its argument and cannot reread it from the view.
            inputView.getText().clear();
            // listener must have been set with setListener, or this line throws a
            // NullPointerException. The dialog is not dismissed here; that is left to the
            // listener.
            listener.onSubmit(this, code);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void onBindView(View view) {
        Window window = getWindow();
        // Clearing this flag lets the dialog's EditText connect to the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        findViewById(R.id.dlg_iv_invitation_close).setOnClickListener(new InviteCodeCloseClick(this));
        // Each null check leaves the layout's default text in place when no value was given.
        if (title != null) {
            titleView.setText(title);
        }
        if (hint != null) {
            inputView.setHint(hint);
        }
        if (buttonText != null) {
            ((TextView) findViewById(R.id.dlg_invitation_known)).setText(buttonText);
        }
    }

    @Override
    public void show() {
        // The base show runs first, so the attributes set below replace whatever it applied.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning flags replaces the whole flag set, so only FLAG_DIM_BEHIND remains afterwards.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    public InviteCodeDialog setListener(InviteCodeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_input_invite_code;
    }

    public static class InviteCodeDialogBuilder {

        public Context context;
        public CharSequence title;
        public CharSequence hint;
        public CharSequence buttonText;

        public InviteCodeDialogBuilder(Context context) {
            this.context = context;
        }

        public InviteCodeDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public InviteCodeDialogBuilder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public InviteCodeDialogBuilder setButtonText(CharSequence buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * The listener is not part of the builder, so setListener must be called on the returned
         * dialog.
         */
        public InviteCodeDialog create() {
            InviteCodeDialog dialog = new InviteCodeDialog(context);
            dialog.setTitle(title);
            dialog.setButtonText(buttonText);
            dialog.setHint(hint);
            return dialog;
        }
    }

    /**
     * Receives the dialog and the trimmed, non-empty code each time confirm passes the empty
     * check.
     */
    public interface InviteCodeListener {
        void onSubmit(InviteCodeDialog dialog, String code);
    }
}
