/*
 * A horizontal bar that draws a full-width rounded background and, over it, a rounded segment
 * whose width is progress/max of the view's width. onLayout sizes the shared rectF and the corner
 * radius to the view. onDraw reuses that rectF, first at full width for the background, then cut
 * down for the progress part.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenneto.R;

public class ProgressView extends View {
    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        progressColor = getResources().getColor(R.color.color_blue);
        int color = progressColor;
        // 用视图的透明度作为进度颜色的 alpha 通道
        progressColor = (((int) (getAlpha() * 255f)) << 24) | (0xFFFFFF & color);
    }

    public float radius;
    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rectF = new RectF();

    public int max;

    public int progress;

    public int progressColor;
    public int bgColor = getResources().getColor(R.color.color_bg);

    public ProgressView setMax(int max) {
        this.max = max;
        return this;
    }

    public ProgressView setProgress(int progress) {
        // setProgress redraws at once but setMax does not, so set max before progress to see the
        // new ratio.
        this.progress = progress;
        invalidate();
        return this;
    }

    public int getMax() {
        return max;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        bgPaint.reset();
        bgPaint.setColor(bgColor);
        // Reset to full width on every draw, because the previous draw left rectF.right shortened
        // to the progress width.
        rectF.right = getWidth();
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);

        // A max of 0 is replaced by 100 and stored in the field, which also avoids dividing by
        // zero.
        if (max == 0) {
            max = 100;
        }
        // Float math, so nothing is truncated: width 300, progress 25 and max 100 give a right
        // edge of 75.
        rectF.right = rectF.right * progress / max;
        bgPaint.setColor(progressColor);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on each layout, so the radius and the rectF bounds follow size changes.
        // onDraw relies on the top and bottom set here.
        radius = getHeight();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = getWidth();
        rectF.bottom = getHeight();
    }

    public int getProgress() {
        return progress;
    }
}
