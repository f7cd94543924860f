/*
 * Shows a speed-time prompt with an icon, title and message. When a nonzero duration is set, it
 * also shows a gradient-coloured time and a direct-acceleration button. Values are stored through
 * the setters or Builder and applied only in onBindView, so they must be set before the dialog
 * binds. The left button opens the member center and the right opens the speed popup. The close
 * view dismisses through SpeedTimeCloseListener, and direct acceleration dismisses and fires
 * OnConfirmListener through SpeedTimeConfirmListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.UserManager;
import app.time.TimeFormatter;

import com.zenneto.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class SpeedTimeDialog extends BaseDialog {

    @FindView(R.id.btn_dlg_speed_time_left)
    public TextView btnLeft;
    @FindView(R.id.btn_dlg_speed_time_right)
    public TextView btnRight;
    @FindView(R.id.iv_dlg_speed_time_bottom)
    public View bottomView;
    @FindView(R.id.btn_dlg_direct_acceleration)
    public TextView directAccelerationView;
    @FindView(R.id.tv_dlg_speed_time_time)
    public TextView timeView;
    @FindView(R.id.tv_dlg_speed_time_msg)
    public TextView msgView;
    @FindView(R.id.iv_dlg_speed_time_top)
    public ImageView iconView;
    @FindView(R.id.tv_dlg_speed_time_title)
    public TextView titleView;

    @FindView(R.id.tv_dlg_speed_time_tip)
    public TextView tipView;

    /**
     * Read by SpeedTimeConfirmListener through getConfirmListener; left null, confirming only
     * closes the dialog.
     */
    public OnConfirmListener confirmListener;
    public CharSequence title;
    public CharSequence message;
    public int iconRes;
    /**
     * Zero means no time row: updateTimeDisplay returns before touching any view.
     */
    public int speedTime;

    public void setSpeedTime(int speedTime) {
        this.speedTime = speedTime;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public SpeedTimeDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Static accessor used by SpeedTimeConfirmListener to reach the listener.
     */
    public static OnConfirmListener getConfirmListener(SpeedTimeDialog dialog) {
        return dialog.confirmListener;
    }

    /**
     * Only stores the title without calling the superclass; onBindView later puts it into
     * titleView.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public SpeedTimeDialog(Context context) {
        super(context);
    }

    /**
     * With speedTime 0 the time row, acceleration button, button styling and tip all keep their
     * layout defaults; any nonzero value, negative included, goes through.
     */
    private void updateTimeDisplay() {
        if (speedTime == 0)
            return;

        timeView.setText(TimeFormatter.formatDuration(speedTime, true));
        timeView.setVisibility(View.VISIBLE);
        int[] mColors = new int[]{Color.parseColor("#2992FF"), Color.parseColor("#00F2C2")};
        float[] position = new float[]{0, 1f};
        // The gradient width is estimated as text size times character count; 14px text with 5
        // characters spans 70px, and CLAMP keeps the end colour past that.
        LinearGradient linearGradient = new LinearGradient(0, 0, timeView.getPaint().getTextSize() * timeView.getText().length(), 0, mColors, position, Shader.TileMode.CLAMP);
        timeView.getPaint().setShader(linearGradient);
        timeView.invalidate();
        directAccelerationView.setVisibility(View.VISIBLE);
        // The confirm listener is attached only here, so the confirm path exists only when
        // speedTime is nonzero.
        directAccelerationView.setOnClickListener(new SpeedTimeConfirmListener(this));

        btnLeft.setBackground(getDrawableCompat(R.drawable.drawable_shape_layout_blue));
        btnLeft.setTextColor(getColorCompat(R.color.color_blue));

        btnRight.setBackground(getDrawableCompat(R.drawable.drawable_shape_layout_blue));
        btnRight.setTextColor(getColorCompat(R.color.color_blue));
        tipView.setVisibility(View.GONE);
    }

    @ViewClick(2131296412)
    public void onRightClick() {
        PageNavigator.openSpeedPopup(context);
        dismiss();
    }

    @ViewClick(2131296413)
    public void onLeftClick() {
        PageNavigator.openMemberCenter(context);
        dismiss();
    }


    @Override
    public void onBindView(View view) {
        adjustWidth();
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        msgView.setText(message);
        updateTimeDisplay();
        // The close view is found by id and gets a fresh listener each time the view binds.
        findViewById(R.id.dlg_iv_login_guide_close).setOnClickListener(new SpeedTimeCloseListener(this));

        // Only the left label changes once the day task is done; its click still opens the member
        // center.
        if (UserManager.getInstance().hasFinishedDayTask()) {
            btnLeft.setText("暂无任务");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_speed_time;
    }

    /**
     * Collects the same four values as the dialog's setters and copies them in build; the confirm
     * listener is not part of it and is set on the built dialog.
     */
    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public int iconRes;

        public int speedTime;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setSpeedTime(int speedTime) {
            this.speedTime = speedTime;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }



        public SpeedTimeDialog build() {
            SpeedTimeDialog dialog = new SpeedTimeDialog(context);
            dialog.setIconRes(iconRes);
            dialog.setTitle(title);
            dialog.setSpeedTime(speedTime);
            dialog.setMessage(message);
            return dialog;
        }
    }
}
