/*
 * Confirmation dialog with cancel, close and confirm buttons. It is made non-cancelable through
 * setCancelableFluent and ignores touches outside it. Its message depends on assistPlug: either a
 * fixed assist text with custom button labels, or a notice formatted with the game name.
 * SpeedExistsDialogBinder fills the three text views and routes cancel and close to onCancelClick
 * and confirm to onSureClick. Each of these dismisses the dialog first and then calls the listener
 * the caller set, if there is one.
 */
package app.common.module.dialog.speed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.view.WindowManager;

import app.dialog.BaseDialog;

import com.zenneto.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SpeedExistsDialog extends BaseDialog {
    @FindView(R.id.dlg_speed_exists_cancel)
    public TextView cancelButton;
    @FindView(R.id.dlg_speed_exists_sure)
    public TextView sureButton;
    @FindView(R.id.tv_content)
    public TextView contentText;

    /**
     * Called after the dialog closes with the tapped view, which is either the cancel button or
     * the close button.
     */
    public View.OnClickListener cancelListener2;
    public View.OnClickListener confirmListener;
    public String gameName;

    /**
     * Fixed at construction and read only by onBindView to choose the message.
     */
    public boolean assistPlug = false;

    public SpeedExistsDialog(Context context) {
        this(context, false);
    }

    public SpeedExistsDialog(Context context, boolean isAssistPlug) {
        super(context);
        assistPlug = isAssistPlug;
        setCancelableFluent(false);
        setCanceledOnTouchOutside(false);
    }

    @ViewClick(array = {R.id.dlg_speed_exists_cancel, R.id.dlg_speed_exists_close})
    public void onCancelClick(View v) {
        // Dismissal comes before the callback, so the callback runs with the dialog already
        // closed.
        dismiss();
        View.OnClickListener cancelListener2 = this.cancelListener2;
        if (cancelListener2 != null) {
            cancelListener2.onClick(v);
        }
    }

    @ViewClick(R.id.dlg_speed_exists_sure)
    public void onSureClick(View v) {
        // As with cancel, the dialog is closed first and the confirm callback receives the tapped
        // button.
        dismiss();
        View.OnClickListener confirmListener = this.confirmListener;
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    public SpeedExistsDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void onBindView(View rootView) {
        setCanceledOnTouchOutside(false);
        // The window spans the full width.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        // Assist mode sets all three texts; otherwise only the message changes and the buttons
        // keep the labels from the layout.
        if (assistPlug) {
            contentText.setText(getString2(R.string.dlg_speed_exists_assist_plug));
            cancelButton.setText(getString2(R.string.dlg_cancel));
            sureButton.setText(getString2(R.string.dlg_speed_sure));
        } else {
            String name;
            // isEmpty is true for both null and "", so an unset name and setGameName("") both give
            // the fixed fallback label.
            if (TextUtils.isEmpty(gameName)) {
                name = "该游戏";
            } else {
                name = gameName;
            }
            // The chosen name fills the format argument of the notice string resource.
            contentText.setText(context.getResources().getString(R.string.dlg_speed_exists_notice, name));
        }
    }

    public SpeedExistsDialog setCancelListener(View.OnClickListener listener) {
        cancelListener2 = listener;
        return this;
    }

    public SpeedExistsDialog setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_speed_exists;
    }
}
