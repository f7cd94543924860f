/*
 * Non-cancelable dialog with three choices: each of the two text buttons calls a LibApplication
 * initialiser with the dialog's context and then closes, and the icon just closes.
 */
package app.settings.dialog;

import android.content.Context;

import com.zenneto.lib.application.LibApplication;

import ui.holder.SolidTextHolder;
import app.common.view.listener.BaseDialog;

public class SimpleDialog extends BaseDialog<SolidTextHolder> {

    @Override
    public SolidTextHolder createBinding() {
        return new SolidTextHolder();
    }

    public SimpleDialog(Context context) {
        super(context);
        // With cancel turned off, the three views are the only way to close the dialog.
        setCancelable(false);
    }

    @Override
    public void initViews() {
        // primaryText calls initPush, secondaryText initUpdater; icon only closes.
        binding.primaryText.setOnClickListener(v -> {
            LibApplication.instance.initPush(context);
            dismiss();
        });
        binding.secondaryText.setOnClickListener(v -> {
            LibApplication.instance.initUpdater(context);
            dismiss();
        });
        binding.icon.setOnClickListener(v -> dismiss());
    }
}
