/*
 * LinearLayout whose drawing, children included, is masked to rounded corners by a
 * RoundCornerMask. The radius comes from a dimension resource at construction. onLayout refreshes
 * the mask path from the current size and padding, and draw renders into an offscreen layer before
 * the mask is applied.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.common.service.ui.dialog.RoundCornerMask;

import com.zenneto.R;

public class CornerLinearLayout extends LinearLayout
{
    public RoundCornerMask cornerHelper = null;

    public CornerLinearLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        cornerHelper = new RoundCornerMask(this);
        float rad = getResources().getDimension(R.dimen.common_margin_10);
        cornerHelper.setRadius(rad);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // super.draw, children included, renders into this offscreen layer, and drawMasked is then
        // called with the layer's save count.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        cornerHelper.drawMasked(canvas, saveCount);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // The path runs from the left padding to the width minus the right padding, and from 0 to
        // the height minus the bottom padding.
        cornerHelper.updatePath(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }
}
