/*
 * Clickable text span that runs a no-argument Callback when clicked, but only while enabled. The
 * constructor turns enabled on.
 */
package app.ui.span;

import android.view.View;

public class SimpleClickSpan extends PressableSpan {

    public interface Callback {
        void onClick();
    }

    public SimpleClickSpan.Callback listener;

    public SimpleClickSpan(SimpleClickSpan.Callback callback) {
        this.listener = callback;
        enabled = true;
    }

    @Override
    public void onClick(View view) {
        // A disabled span skips both the callback and the redraw.
        if (!enabled) {
            return;
        }
        SimpleClickSpan.Callback callback = listener;
        if (callback != null) {
            callback.onClick();
        }
        view.invalidate();
    }

}
