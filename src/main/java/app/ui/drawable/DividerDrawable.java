/*
 * Paints a divider as three bands across its bounds: white for the first leftMargin pixels, the
 * line colour in the middle, and white for the last rightMargin pixels. onBoundsChange lays out
 * the three rectangles and draw fills them, switching the shared paint's colour between bands.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

/**
 * FileName: DividerDrawable
 * Description: 分割线
 */
public class DividerDrawable extends ColorDrawable {
    public Paint paint;
    public int leftMargin;     // 左侧白色区域
    public int rightMargin;        // 右侧白色区域
    public RectF leftRect;
    public RectF middleRect;
    public RectF rightRect;
    public int whiteColor;
    public int lineColor;

    public DividerDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftMargin = BoxApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_tag_margin_left);
        rightMargin = BoxApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        leftRect = new RectF();
        middleRect = new RectF();
        rightRect = new RectF();
        whiteColor = BoxApplication.instance.getResources().getColor(R.color.color_common_white);
        lineColor = BoxApplication.instance.getResources().getColor(R.color.color_line);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The colour is set before each group of fills because a single paint serves all three
        // bands.
        paint.setColor(whiteColor);
        canvas.drawRect(leftRect, paint);
        canvas.drawRect(rightRect, paint);
        paint.setColor(lineColor);
        canvas.drawRect(middleRect, paint);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Cuts are x offsets from 0, so width 360, leftMargin 16 and rightMargin 12 give bands
        // 0–16, 16–348 and 348–360, each the full bounds height.
        leftRect.set(bounds);
        leftRect.right = leftMargin;

        middleRect.set(bounds);
        middleRect.left = leftMargin;
        middleRect.right = bounds.width() - rightMargin;

        rightRect.set(bounds);
        rightRect.left = middleRect.right;
    }
}
