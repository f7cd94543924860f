/*
 * Draws a cell whose look depends on the selected state. When selected, it fills the whole bounds
 * with borderColor; otherwise it draws 1 dp strips in borderColor along the top and bottom, with
 * fillColor between them. Colours and width are read once in the constructor, and draw checks
 * getState() on each call.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import app.util.DisplayHelper;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

/**
 * 选中时整体填充，未选中时绘制上下边框
 *
 */
public class SelectorDrawable extends Drawable {
    public Paint paint;
    public int borderWidth = 0;
    public int borderColor = 0;
    public int pressedColor = 0;
    public int fillColor = 0;
    public int fillPressedColor = 0;

    public SelectorDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderWidth = DisplayHelper.getInstance().dpToPxCached(1);
        borderColor = BoxApplication.instance.getResources().getColor(R.color.color_blue);
        pressedColor = BoxApplication.instance.getResources().getColor(R.color.color_blue_80);
        fillColor = BoxApplication.instance.getResources().getColor(R.color.color_common_white);
        fillPressedColor = BoxApplication.instance.getResources().getColor(R.color.color_common_white_pre);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Matches when the current state array contains state_selected, whatever else it holds.
        if (StateSet.stateSetMatches(new int[]{android.R.attr.state_selected}, getState())) {
            paint.setColor(borderColor);
            canvas.drawRect(0, 0, getBounds().right, getBounds().bottom, paint);
        } else {
            paint.setColor(borderColor);
            // Strips start at x and y 0; height 48 with a 3 px border gives a top strip of 0–3, a
            // bottom strip of 45–48 and a fill of 3–45.
            canvas.drawRect(0, 0, getBounds().right, borderWidth, paint);
            canvas.drawRect(0, getBounds().bottom - borderWidth, getBounds().right, getBounds().bottom, paint);
            paint.setColor(fillColor);
            canvas.drawRect(0, borderWidth, getBounds().right, getBounds().bottom - borderWidth, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isStateful() {
        // Without it, a view never hands this drawable its selected state.
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
