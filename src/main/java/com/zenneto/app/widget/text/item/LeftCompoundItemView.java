/*
 * Centres a left drawable and the text together as one group, horizontally and vertically, inside
 * the padded content area; without a drawable only the text is centred.
 */
package com.zenneto.app.widget.text.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class LeftCompoundItemView extends CompoundDrawableItemView {
    public LeftCompoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftCompoundItemView(Context context) {
        super(context);
    }

    @Override
    public void layoutDrawable(Canvas canvas, float textWidth, int width, int height) {
        Drawable drawableLeft = getCompoundDrawable(0);
        if (drawableLeft != null) {
            //左侧内容居中---
            textX = getPaddingLeft() + (int) ((width - getCompoundPaddingLeft() - textWidth) / 2F);
            textY = getPaddingTop() + (height - drawableLeft.getIntrinsicHeight()) / 2;
            //高度居中
            drawableLeft.setBounds(textX, textY, textX + drawableLeft.getIntrinsicWidth(), textY + drawableLeft.getIntrinsicHeight());
            drawableLeft.draw(canvas);
            //偏移量加上drawable的宽度
            textX = textX + getCompoundPaddingLeft();
        } else {
            //整体内容居中---
            textX = (int) (getPaddingLeft() + (width - textWidth) / 2F);
        }
        //高度居中
        textY = getPaddingTop() + (int) ((height - getPaint().ascent() - getPaint().descent()) / 2F);
    }

    @Override
    public int getCompoundPaddingLeft() {
        Drawable drawableLeft = getCompoundDrawable(0);
        return drawableLeft != null ?
                drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding() : 0;
    }
}
