/*
 * Two-button notice dialog whose texts and actions depend on the mode passed at construction: mode
 * 0 points the user to becoming a VIP, and mode 1 offers to turn smart mode on. onBindView looks
 * up every child view, wires the cancel button the same way for both modes, then fills the texts
 * and the confirm button for the chosen mode. When the remind box is checked, cancel stores the
 * choice through CommonPreferences.setSmartTipsHidden, and in mode 1 the confirm button does too.
 * Any other mode value keeps the layout's default texts and leaves the confirm button with no
 * listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.service.data.CommonPreferences;
import app.common.service.ui.nav.PageNavigator;

import com.zenneto.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmartModeDialog extends BaseDialog {

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView sureView;
    public ImageView imageTips;
    public ImageView imageSmartTips;
    public LinearLayout layoutRemind;
    public CheckBox checkBoxRemind;
    /**
     * Fixed at construction and read once in onBindView to pick the texts and actions.
     */
    public final int mode;

    /**
     * Mode values that onBindView compares against mode; the static block sets them to 0 and 1.
     */
    public static final int MODE_VIP;
    public static int MODE_SMART;
    static {
        MODE_VIP = 0;
        MODE_SMART = 1;
    }

    /**
     * Gives instance access to the two mode values through the static getters.
     */
    public static final ModeConstants modes = new ModeConstants();
    public SmartModeDialog(@NotNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }
    @Override
    public void onBindView(@Nullable View view) {
        // Lookups go through the dialog's own findViewById rather than the view argument, so the
        // ids must be in the dialog's content.
        View foundView = this.findViewById(R.id.dlg_title);
        this.titleView = (TextView)foundView;
        foundView = this.findViewById(R.id.dlg_content);
        this.contentView = (TextView)foundView;
        foundView = this.findViewById(R.id.dlg_image_tips);
        this.imageTips = (ImageView)foundView;
        foundView = this.findViewById(R.id.dlg_image_smart_mode_tips);
        this.imageSmartTips = (ImageView)foundView;
        foundView = this.findViewById(R.id.layout_remind);
        this.layoutRemind = (LinearLayout)foundView;
        foundView = this.findViewById(R.id.dlg_cb_remind);
        this.checkBoxRemind = (CheckBox)foundView;
        foundView = this.findViewById(R.id.dlg_cancel);
        this.cancelView = (TextView)foundView;
        foundView = this.findViewById(R.id.dlg_sure);
        this.sureView = (TextView)foundView;
        // Cancel behaves the same in every mode: it saves the don't-remind choice first, then
        // dismisses.
        TextView textView = this.cancelView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The static accessor reads the field at click time, so a checkbox swapped in
                // through setCheckBoxRemind is the one that gets checked.
                if (getCheckBoxRemind(SmartModeDialog.this).isChecked())
                    CommonPreferences.getInstance().setSmartTipsHidden();
                SmartModeDialog.this.dismiss();
            }
        });

        int mode = this.mode;
        // In mode 0 the remind row and tips images keep their layout visibility. Confirm first
        // dismisses, then opens the member center with the dialog's context.
        if (MODE_VIP == mode) {
            textView = titleView;
            textView.setText(this.getResources().getString(R.string.dlg_notice));
            textView = contentView;
            textView.setText(this.getResources().getString(R.string.dlg_two_channel_open_smart_in_vip));
            textView = cancelView;
            textView.setText(this.getResources().getString(R.string.dlg_i_know));
            textView = sureView;
            textView.setText(this.getResources().getString(R.string.dlg_be_vip));
            textView = sureView;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SmartModeDialog.this.dismiss();
                    PageNavigator.openMemberCenter(SmartModeDialog.this.context);
                }
            });
        } else if (MODE_SMART == mode) {
            textView = titleView;
            textView.setText(this.getResources().getString(R.string.dlg_two_channel_smart_mode));
            textView = contentView;
            textView.setText(this.getResources().getString(R.string.dlg_two_channel_smart_tip));
            textView = cancelView;
            textView.setText(this.getResources().getString(R.string.dlg_not_open));
            textView = sureView;
            textView.setText(this.getResources().getString(R.string.dlg_open));
            // In smart mode the generic tips image is hidden, and the smart-mode image and the
            // remind row are shown.
            ImageView imageView = imageTips;
            imageView.setVisibility(View.GONE);
            imageView = imageSmartTips;
            imageView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = layoutRemind;
            linearLayout.setVisibility(View.VISIBLE);
            textView = sureView;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Unlike cancel, confirm dismisses before it reads the checkbox, then saves
                    // the choice and calls notifyRelease in that order.
                    SmartModeDialog.this.dismiss();
                    if (getCheckBoxRemind(SmartModeDialog.this).isChecked())
                        CommonPreferences.getInstance().setSmartTipsHidden();
                    SmartModeDialog.this.notifyRelease();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_two_channel_model;
    }

    /**
     * Instance getters for the mode values; both delegate to SmartModeDialog's static getters.
     */
    public static final class ModeConstants {
        public final int getVipMode() {
            return SmartModeDialog.getVipMode();
        }
        public final int getSmartMode() {
            return SmartModeDialog.getSmartMode();
        }
        public ModeConstants() {
        }
    }

    /**
     * Null until onBindView has run.
     */
    public static final CheckBox getCheckBoxRemind(SmartModeDialog dialog) {
        return dialog.checkBoxRemind;
    }
    
    public static final int getVipMode() {
        return MODE_VIP;
    }

    public static final int getSmartMode() {
        return MODE_SMART;
    }

    /**
     * Replaces the checkbox that both click listeners consult.
     */
    public static final void setCheckBoxRemind(SmartModeDialog smartModeDialog, CheckBox checkBox) {
        smartModeDialog.checkBoxRemind = checkBox;
    }
}
