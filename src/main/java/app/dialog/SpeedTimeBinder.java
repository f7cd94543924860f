/*
 * Connects a SpeedTimeDialog to its inflated view. It first stores nine views in the dialog's
 * fields: icon, bottom view, title, time, message, tip, direct-acceleration button, and left and
 * right buttons. It then installs listeners on the left and right buttons that forward to the
 * dialog. Last it calls bindExtras, which has an empty body.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;

/**
 * Binds the views and click listeners of a SpeedTimeDialog.
 */
public class SpeedTimeBinder {

    /**
     * Fields are filled before listeners are attached, so both buttons are already stored in the
     * dialog when their listeners exist.
     */
    public SpeedTimeBinder(final SpeedTimeDialog dialog, View source) {
        bindViews(dialog, source);
        bindClickListeners(dialog, source);
        bindExtras(dialog, source);
    }

    private void bindViews(SpeedTimeDialog dialog, View source) {
        // Each cast throws ClassCastException if the layout uses a different view type for that
        // id. bottomView is stored without a cast.
        dialog.iconView = (ImageView) source.findViewById(R.id.iv_dlg_speed_time_top);
        dialog.bottomView = source.findViewById(R.id.iv_dlg_speed_time_bottom);
        dialog.titleView = (TextView) source.findViewById(R.id.tv_dlg_speed_time_title);
        dialog.timeView = (TextView) source.findViewById(R.id.tv_dlg_speed_time_time);
        dialog.msgView = (TextView) source.findViewById(R.id.tv_dlg_speed_time_msg);
        dialog.tipView = (TextView) source.findViewById(R.id.tv_dlg_speed_time_tip);
        dialog.directAccelerationView = (TextView) source.findViewById(R.id.btn_dlg_direct_acceleration);
        dialog.btnLeft = (TextView) source.findViewById(R.id.btn_dlg_speed_time_left);
        dialog.btnRight = (TextView) source.findViewById(R.id.btn_dlg_speed_time_right);
    }

    private void bindClickListeners(SpeedTimeDialog dialog, View source) {
        // These are the same views stored as btnLeft and btnRight above. Only these two buttons
        // get listeners from this binder; directAccelerationView gets none here.
        source.findViewById(R.id.btn_dlg_speed_time_left).setOnClickListener(new SpeedTimeLeftClick(this, dialog));
        source.findViewById(R.id.btn_dlg_speed_time_right).setOnClickListener(new SpeedTimeRightClick(this, dialog));
    }

    private void bindExtras(SpeedTimeDialog dialog, View source) {

    }
}
