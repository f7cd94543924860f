/*
 * Reserves offset pixels above its content: the constructor sets offset to 200 dp and scrolls to
 * -offset so children show that far down, onMeasure adds offset to the height, and setOffset
 * updates both. While scrollEnabled is false, every setScrollY is ignored, including the one from
 * setOffset.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.util.DisplayHelper;

public class CustomFaceLayout extends LinearLayout {

    public int offset;


    public boolean scrollEnabled = true;

    public CustomFaceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 高度预留偏量
        offset = DisplayHelper.getInstance().dpToPxCached(200.0F);
        setScrollY(-offset);
    }

    public void setScrollEnabled(boolean scroll){
        this.scrollEnabled = scroll;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored; offset 600 with minimum height 300 gives exactly
        // 900.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(offset + ViewCompat.getMinimumHeight(this), MeasureSpec.EXACTLY));

    }

    @Override
    public void setScrollY(int value) {
        if(scrollEnabled){
            super.setScrollY(value);
        }
    }

    public void setOffset(int offset,boolean needTransition){
        this.offset = offset;
        if(!needTransition){
            setScrollY(-offset);
        }
        requestLayout();
    }

}
