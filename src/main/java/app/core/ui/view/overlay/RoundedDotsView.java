/*
 * Paints a rounded card background with a cluster of concentric circles behind the content of a
 * ReverseTextColorView, switching colors while pressed. onLayout rebuilds the rounded clip path
 * from the current size. onDraw clips to that path, fills the background, draws the circles, then
 * lets the superclass draw its content on top.
 */
package app.core.ui.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.lib.views.text.ReverseTextColorView;

public class RoundedDotsView extends ReverseTextColorView {
    public Paint paint;
    public RectF bounds;
    public Path clipPath;
    public int[] dotColors;
    public int[] dotRadii;

    public RoundedDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotColors = new int[]{-987968, -990020, -987968, -990020};
        // Radii run from largest to smallest, so each circle is drawn over the larger one before
        // it.
        dotRadii = new int[4];
        this.setLayerType(LAYER_TYPE_NONE, null);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        this.clipPath = new Path();
        this.dotRadii[0] = DisplayHelper.getInstance().dpToPxCached(35f);
        this.dotRadii[1] = DisplayHelper.getInstance().dpToPxCached(25f);
        this.dotRadii[2] = DisplayHelper.getInstance().dpToPxCached(15f);
        this.dotRadii[3] = DisplayHelper.getInstance().dpToPxCached(5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            // The clip path comes from onLayout, so this drawing relies on layout having run
            // first.
            canvas.clipPath(this.clipPath);
            canvas.drawColor(this.isPressed() ? -2132020227 : -1313795);

            // Concentric circles anchored near the bottom-right corner; half-transparent while pressed.
            for (int i = 0; i < 4; ++i) {
                // The mask keeps the color's RGB bits and replaces its alpha with 0x80.
                this.paint.setColor(this.isPressed() ? this.dotColors[i] & 16777215 | -2147483648 : this.dotColors[i]);
                canvas.drawCircle(this.getWidth() - DisplayHelper.getInstance().dpToPxCached(23f), this.getHeight() - DisplayHelper.getInstance().dpToPxCached(29f), this.dotRadii[i], this.paint);
            }

            canvas.restore();
            canvas.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Exceptions in the custom drawing are only logged, so the superclass drawing still runs.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The card is inset 13dp left and right and by the padding at top and bottom, with 6dp
        // corners.
        this.bounds.left = DisplayHelper.getInstance().dpToPxCached(13f);
        this.bounds.top = this.getPaddingTop();
        this.bounds.right = this.getWidth() - DisplayHelper.getInstance().dpToPxCached(13f);
        this.bounds.bottom = this.getHeight() - this.getPaddingBottom();
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, DisplayHelper.getInstance().dpToPxCached(6f), DisplayHelper.getInstance().dpToPxCached(6f), Path.Direction.CCW);
    }
}
