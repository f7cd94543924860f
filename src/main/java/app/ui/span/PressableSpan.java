/*
 * Base span holding pressed and enabled flags. SpanTouchHandler sets them during a touch, and
 * subclasses read them when drawing or clicking. Both start false.
 */
package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PressableSpan extends ClickableSpan {

    public boolean pressed;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // ClickableSpan applies the link colour and underline, and the underline is then turned
        // off so only the colour remains.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
