/*
 * Shows a task prompt with an icon, a title, a tip, a footnote and a message painted in a
 * horizontal two-colour gradient. The setters, or Builder.build, only store values. onBindView
 * copies them into the @FindView views, so they must be set before the dialog binds its view. The
 * close button only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class InteractionTaskDialog extends BaseDialog {
    /**
     * Drawable resource id for the top icon; it stays 0 unless set.
     */
    public int iconRes;
    public CharSequence titleText;
    public CharSequence tipText;
    public CharSequence psText;
    public CharSequence gradientText;

    @FindView(R.id.iv_dlg_interaction_top)
    public ImageView iconView;

    @FindView(R.id.tv_dlg_interaction_title)
    public TextView titleView;

    @FindView(R.id.iv_dlg_interaction_msg)
    public TextView msgView;

    @FindView(R.id.iv_dlg_interaction_tip)
    public TextView tipView;

    @FindView(R.id.iv_dlg_interaction_ps)
    public TextView psView;

    public InteractionTaskDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_interaction_task;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
    }

    public void setPsText(CharSequence psText) {
        this.psText = psText;
    }

    @ViewClick(R.id.iv_dlg_interaction_close)
    public void onCloseClick(){
        this.dismiss();
    }

    /**
     * Overrides Dialog.setTitle to keep the text for titleView instead of setting a window title.
     */
    @Override
    public void setTitle(CharSequence text) {
        this.titleText = text;
    }

    public void setGradientText(CharSequence gradientText) {
        this.gradientText = gradientText;
    }

    @Override
    public void onBindView(View view) {
        iconView.setImageResource(iconRes);
        titleView.setText(titleText);
        tipView.setText(tipText);
        psView.setText(psText);
        // The gradient is applied last, after the other views have their text.
        applyGradient();
    }

    private void applyGradient() {
        // The text goes in first because the gradient width below is read from the view's current
        // text length.
        msgView.setText(gradientText);
        int startColor = Color.parseColor("#2992FF");
        int endColor = Color.parseColor("#00F2C2");
        float[] positions = {0f, 1f};
        // The gradient runs from x=0 to text size times character count, a rough text width. At a
        // 40 px text size and 6 characters it ends at 240 px, and CLAMP paints anything past that
        // in the end colour.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                msgView.getPaint().getTextSize() * msgView.getText().length(), 0,
                new int[]{ startColor, endColor },
                positions,
                Shader.TileMode.CLAMP
        );
        // The shader goes on the view's own paint; invalidate makes it redraw with the gradient.
        msgView.getPaint().setShader(gradient);
        msgView.invalidate();
    }

    /**
     * Gathers the same five values through chained calls and hands them to a new dialog in build.
     */
    public static class Builder {

        public Context context;
        public int iconRes;
        public CharSequence titleText;
        public CharSequence tipText;
        public CharSequence psText;
        public CharSequence gradientText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder gradientText(CharSequence titleText) {
            this.gradientText = titleText;
            return this;
        }

        public Builder tip(CharSequence tip) {
            this.tipText = tip;
            return this;
        }

        public Builder ps(CharSequence psText) {
            this.psText = psText;
            return this;
        }

        /**
         * Only creates and fills the dialog; showing it is left to the caller.
         */
        public InteractionTaskDialog build() {
            InteractionTaskDialog dialog = new InteractionTaskDialog(context);
            dialog.setIconRes(iconRes);
            dialog.setTitle(titleText);
            dialog.setTipText(tipText);
            dialog.setGradientText(gradientText);
            dialog.setPsText(psText);
            return dialog;
        }

    }

}
