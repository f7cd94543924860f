/*
 * A FrameLayout whose height is forced from the width the parent offers, at a 720:404 ratio, and
 * which reports its laid-out height as its index.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.IndexProvider;

/**
 * 固定宽高比的FrameLayout
 */

public class AspectFrameLayout extends FrameLayout implements IndexProvider {


    public AspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getIndex() {
        // This is the height from the last layout, so it is 0 before the first layout pass.
        return getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size is read. Integer math truncates, so a width of 720 gives 404, 1080
        // gives 606 and 100 gives 56.
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 高度 = 宽度 * 404 / 720
        int specHeight = View.MeasureSpec.makeMeasureSpec(specWidth * 404 / 720, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, specHeight);
    }
}
