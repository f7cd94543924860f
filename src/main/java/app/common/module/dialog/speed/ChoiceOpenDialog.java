/*
 * Two-choice dialog that reports through an optional ChoiceListener whether the normal or the
 * speed option was picked, then closes. ChoiceOpenDialogBinder routes the two buttons to
 * onNormalClick and onSpeedClick.
 */
package app.common.module.dialog.speed;

import android.content.Context;
import android.view.View;

import app.dialog.BaseDialog;

import com.zenneto.R;

import ken.android.view.ViewClick;

public class ChoiceOpenDialog extends BaseDialog {
    public ChoiceListener listener;

    public ChoiceOpenDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_choice_open;
    }

    @Override
    public void onBindView(View rootView) {

    }

    public ChoiceOpenDialog setListener(ChoiceListener listener){
        this.listener = listener;
        return this;
    }

    @ViewClick(R.id.dlg_choice_open_normal)
    public void onNormalClick() {
        ChoiceListener listener = this.listener;
        if(listener != null){
            // The listener is told first and the dialog is dismissed afterwards, and the dismiss
            // also happens when no listener is set.
            listener.onNormalChosen();
        }
        dismiss();
    }

    @ViewClick(R.id.dlg_choice_open_speed)
    public void onSpeedClick() {
        ChoiceListener listener = this.listener;
        if(listener != null){
            listener.onSpeedChosen();
        }
        dismiss();
    }

    public interface ChoiceListener{
        void onNormalChosen();
        void onSpeedChosen();
    }
}
