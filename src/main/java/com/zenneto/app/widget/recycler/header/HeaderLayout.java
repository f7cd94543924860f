/*
 * Header container that measures a vertical layout to the full offered width; a horizontal one
 * keeps the width spec unchanged.
 */
package com.zenneto.app.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderLayout extends LinearLayout {
    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Holds a full measure spec, not a size, because it is passed straight to super.onMeasure.
        int widthSize = widthMeasureSpec;
        // 不是横向的时候,宽度按给定大小精确测量
        if (this.getOrientation() != HORIZONTAL) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            widthSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSize, heightMeasureSpec);
    }

}
