/*
 * Only touches that a LinkMovementMethod consumes on spannable text are handled here. TextView's
 * own touch handling never runs.
 */
package app.ui.text;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTextView extends TextView{
    public LinkTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((getMovementMethod() instanceof LinkMovementMethod) && (getText() instanceof Spannable) &&
                (getMovementMethod().onTouchEvent(this, (Spannable) getText(), event)))
            return true;
        // Returning false hands the event back to the parent instead of TextView's normal
        // handling.
        return false;
    }
}
