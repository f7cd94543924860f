/*
 * Connects a BindPhoneDialog to its inflated view. It first stores the phone input, the code input
 * and the code timer view in the dialog's fields. Next it attaches four click listeners, each
 * forwarding to one dialog method. Last it calls bindExtras, which has an empty body. Each
 * listener holds this binder and the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.widget.dlg.DlgBindPhoneInputView;

/**
 * Binds the views and click listeners of a BindPhoneDialog.
 */
public class BindPhoneViewBinder {

    /**
     * Each lookup uses findViewById on source. A layout without one of these ids gives null, and
     * the matching setOnClickListener call then throws a NullPointerException.
     */
    public BindPhoneViewBinder(final BindPhoneDialog dialog, View source) {
        bindViews(dialog, source);
        bindClickListeners(dialog, source);
        bindExtras(dialog, source);
    }

    private void bindViews(BindPhoneDialog dialog, View source) {
        dialog.phoneInput = source.findViewById(R.id.dlg_bind_phone_input);
        dialog.codeInput = (EditText) source.findViewById(R.id.layout_verification_code_input);
        dialog.codeTimeView = (TextView) source.findViewById(R.id.layout_verification_code_time_click);
    }

    private void bindClickListeners(BindPhoneDialog dialog, View source) {
        // This is the same view stored as codeTimeView above, so tapping the timer text is what
        // asks the dialog to send a code.
        source.findViewById(R.id.layout_verification_code_time_click).setOnClickListener(new BindPhoneSendCodeClick(this, dialog));
        source.findViewById(R.id.dlg_bind_phone_sure).setOnClickListener(new BindPhoneSureClick(this, dialog));
        source.findViewById(R.id.dlg_bind_phone_close).setOnClickListener(new BindPhoneCloseClick(this, dialog));
        source.findViewById(R.id.dlg_bind_phone_cancel).setOnClickListener(new BindPhoneCancelClick(this, dialog));
    }

    private void bindExtras(BindPhoneDialog dialog, View source) {

    }
}
