package app.ui.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Simple plain view without any drawing.
 */
public class PlainView extends View {

    /**
     * This constructor takes an attribute set so the view can be inflated from XML layouts.
     */
    public PlainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
