/*
 * Base text view that draws its own text at textX, textY instead of letting TextView draw it.
 * onDraw measures the text, resets both coordinates to 0 and passes the padded content width and
 * height to layoutDrawable. Subclasses override layoutDrawable to draw drawables and set the
 * coordinates. drawText then paints the whole text in one call, using the color for the current
 * drawable state. Helpers compute centred or bottom positions and write drawable size fields by
 * reflection.
 */
package com.zenneto.app.widget.text.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

/**
 * 支持设置drawable宽高的TextView
 */
public class CompoundDrawableItemView extends AppCompatTextView {

    /**
     * 文字绘制起点坐标
     **/
    public int textX, textY;

    public CompoundDrawableItemView(Context context) {
        super(context);
    }

    public CompoundDrawableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 反射设置对象值
     */
    public void setFieldValue(Object target, Class<?> cls, String name, Object value) {
        // getDeclaredField looks only at the given class, not its superclasses; a missing field or
        // a failed set is caught and only printed.
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int[] getDrawState() {
        return super.getDrawableState();
    }

    public ColorStateList getTextColorList() {
        return this.getTextColors();
    }

    public void setDrawableHeight(Drawable drawable, int height) {
        setFieldValue(drawable, drawable.getClass(), "mBitmapHeight", height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //1.获取文本宽
        float textWidth = getPaint().measureText(this.getText().toString());
        // Reset so that a subclass leaving them untouched draws at the origin, not at the previous
        // frame's values.
        textX = textY = 0;

        layoutDrawable(canvas, textWidth, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());

        drawText(canvas);
    }

    public void layoutDrawable(Canvas canvas, float textWidth, int width, int height) {

    }

    public void drawText(Canvas canvas) {
        if (getText() != null) {
            applyPaintStyle(getPaint(), getTextColorList());
            canvas.drawText(getText(), 0, getText().length(), textX, textY,
                    getPaint());
        }
    }

    public Drawable getCompoundDrawable(int which) {
        return getCompoundDrawables()[which];
    }

    public void applyPaintStyle(Paint paint, ColorStateList colorList) {
        this.getPaint().setTextSize(this.getTextSize());
        // Falls back to the list's default color when no entry matches the current state.
        int color = colorList.getColorForState(getDrawState(), colorList.getDefaultColor());
        paint.setColor(color);
    }

    /**
     * 获取居中的x坐标
     **/
    public int getCenteredX(Drawable drawable, float textWidth) {
        // Example: width 200, text 80, gap 8, drawable 32 gives (200-80-8-32)/2 = 40.
        return (int) ((this.getWidth() - textWidth - this.getCompoundDrawablePadding() - drawable.getIntrinsicWidth()) / 2F);
    }

    public void setDrawableWidth(Drawable drawable, int width) {
        setFieldValue(drawable, drawable.getClass(), "mBitmapWidth", width);
    }

    /**
     * 获取居下的y坐标
     **/
    public int getBottomOffset(Drawable drawable) {
        return this.getHeight() - drawable.getIntrinsicHeight();
    }
}
