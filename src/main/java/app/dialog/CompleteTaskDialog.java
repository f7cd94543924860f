/*
 * Shows a task-complete dialog with an icon, a title and a message painted in a blue-to-green
 * gradient. Values are collected first, through the setters or the nested builder. The setters
 * only store values and never touch views. onBindView copies the values into the views that the
 * FindView annotations map to layout ids.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class CompleteTaskDialog extends BaseDialog {

    @FindView(R.id.iv_dlg_complete_task_top)
    public ImageView iconView;

    @FindView(R.id.tv_dlg_complete_task_title)
    public TextView titleView;

    @FindView(R.id.tv_dlg_complete_task_msg)
    public TextView messageView;

    public CharSequence title;
    public CharSequence message;
    public int iconResId;


    public CompleteTaskDialog(Context context) {
        super(context);
    }

    /**
     * Dismisses the dialog when the view with the annotated id is clicked.
     */
    @ViewClick(2131296528)
    public void onDismissClick() {
        dismiss();
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void onBindView(View view) {
        // iconResId is still 0 when neither the setter nor the builder supplied an icon.
        iconView.setImageResource(iconResId);
        titleView.setText(title);
        applyGradientText();
    }

    // Paints the message with a horizontal gradient sized roughly to the text width.
    private void applyGradientText() {
        messageView.setText(message);
        int[] colors = {Color.parseColor("#2992FF"), Color.parseColor("#00F2C2")};
        float[] positions = {0f, 1f};
        TextPaint textPaint = messageView.getPaint();
        // Every character is counted as one text-size wide. For example, a 40px text size and 10
        // characters put the gradient's end at x = 400. Glyphs are usually narrower than the text
        // size, so the visible text may stop before the end color is reached. Past x = 400, CLAMP
        // keeps the end color.
        float textWidth = textPaint.getTextSize() * messageView.getText().length();
        LinearGradient lg = new LinearGradient(0, 0, textWidth, 0, colors, positions, Shader.TileMode.CLAMP);
        // The shader goes on the TextView's own paint, so it stays in effect for every later
        // redraw of this view.
        textPaint.setShader(lg);
        // Invalidating forces a redraw, so the new shader shows at once.
        messageView.invalidate();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_complete_task;
    }

    public static class CompleteTaskDialogBuilder {

        public Context context;
        public int iconResId;
        public CharSequence title, message;

        public CompleteTaskDialogBuilder(Context context) {
            this.context = context;
        }

        public CompleteTaskDialogBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public CompleteTaskDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CompleteTaskDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Builder fields that were never set reach the dialog as null, or as 0 for the icon.
         */
        public CompleteTaskDialog create() {
            CompleteTaskDialog dialog = new CompleteTaskDialog(context);
            dialog.setIconResId(iconResId);
            dialog.setTitle(title);
            dialog.setMessage(message);
            return dialog;
        }
    }

}
