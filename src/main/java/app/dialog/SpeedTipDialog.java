package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenneto.R;

/**
 * Tip shown before a speed-up starts, with a "don't remind me again" box. Continue and settings
 * hand the box's state to the listener, which dismisses the dialog; the close icon dismisses it
 * itself.
 */
public class SpeedTipDialog extends BaseDialog {

    public OnActionListener listener;
    public CheckBox ignoreBox;

    public interface OnActionListener {
        void onContinue(SpeedTipDialog tipDialog, boolean ignored);

        void onIgnoreChanged(boolean ignored);

        void onSettings(SpeedTipDialog tipDialog, boolean ignored);

        void onClose();
    }

    public SpeedTipDialog(Context context) {
        super(context);
    }

    public SpeedTipDialog setOnActionListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_speed_tip;
    }

    @Override
    public void onBindView(View view) {
        adjustWidth();
        ignoreBox = view.findViewById(R.id.dlg_speed_tip_ignore);
        ignoreBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onIgnoreChanged(isChecked);
                }
            }
        });
        view.findViewById(R.id.dlg_speed_tip_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContinue(SpeedTipDialog.this, ignoreBox.isChecked());
                }
            }
        });
        view.findViewById(R.id.dlg_speed_tip_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettings(SpeedTipDialog.this, ignoreBox.isChecked());
                }
            }
        });
        view.findViewById(R.id.dlg_speed_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }
}
