/*
 * An image view that draws a badge drawable in its top-right corner and, while selected, writes
 * the badge number centred on it. onLayout positions the badge and computes the text baseline.
 * setBadgeNumber stores the number, converts it to text and redraws. onDraw syncs the badge with
 * the view's drawable state, draws it, and adds the text only when the view is selected. Until
 * setBadgeNumber is called the text is empty, so a selected view shows the badge with no number.
 */
package com.zenneto.app.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

/**
 * 展示图片及徽标
 */
public class PictureLocalIcon extends RatioColorFilterImageView {

    public int iconMargin = 0;
    public Drawable iconDrawable = null;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float textBaseline = 0;
    public String badgeText = "";
    /**
     * Starts at -1 while badgeText starts empty; the two change together only in setBadgeNumber.
     */
    public int badgeNumber = -1;

    public PictureLocalIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconMargin = DisplayHelper.getInstance().dpToPxCached(5.0F);
        iconDrawable = getResources().getDrawable(R.drawable.g1);
        textPaint.setColor(getResources().getColor(R.color.S));
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(14.0F));
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconDrawable != null) {
            // Copying the view's drawable state lets a stateful badge drawable follow selection
            // and press changes.
            iconDrawable.setState(getDrawableState());
            iconDrawable.draw(canvas);
            if (isSelected()) {
                Rect bounds = iconDrawable.getBounds();
                // Centres the text over the badge. Bounds 40 wide and text 16 wide give an offset
                // of 12.
                float offsetX = (bounds.width() - textPaint.measureText(badgeText)) / 2.0F;
                canvas.drawText(String.valueOf(badgeText),
                        bounds.left + offsetX,
                        textBaseline,
                        textPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 算徽标从右上角到左下角的坐标
        int currentLeft = getWidth() - iconMargin - iconDrawable.getIntrinsicWidth();
        int currentTop = iconMargin;
        int maxLeft = currentLeft + iconDrawable.getIntrinsicWidth();
        int maxTop = currentTop + iconDrawable.getIntrinsicHeight();
        // 设置
        iconDrawable.setBounds(currentLeft, currentTop, maxLeft, maxTop);
        // 设置文本基线
        float offsetY = (currentTop + maxTop - currentTop - textPaint.ascent() + textPaint.descent() / 2.0F) / 2.0F;
        textBaseline = offsetY;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        // The text is cached here, so onDraw does not rebuild it on every frame.
        badgeText = String.valueOf(badgeNumber);
        invalidate();
    }
}
