/*
 * A view that measures itself to zero by zero whatever the parent offers, and reads its position
 * on screen on each global layout pass of its tree.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

public class LocationProbeView extends View {


    public LocationProbeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] position = new int[2];
                getLocationOnScreen(position);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are replaced with an exact 0, so the view takes no space even if the layout
        // asks for match_parent.
        int size = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}
