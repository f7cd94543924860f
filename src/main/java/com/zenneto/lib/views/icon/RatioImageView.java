package com.zenneto.lib.views.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that keeps a width-to-height ratio of mRatio_x:mRatio_y. With both parts positive,
 * an exact width gives the height, an exact height gives the width, and otherwise the height
 * follows the width.
 */
public class RatioImageView extends ImageView {

    public int mRatio_x = 0;
    public int mRatio_y = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int ratioX, int ratioY) {
        this.mRatio_x = ratioX;
        this.mRatio_y = ratioY;
        requestLayout();
    }

    /**
     * Height for the given width. For example, width 720 at 16:9 gives 405. Without a ratio the
     * width is returned unchanged.
     */
    public int getRealHeight(int width) {
        if (mRatio_x <= 0 || mRatio_y <= 0) {
            return width;
        }
        return width * mRatio_y / mRatio_x;
    }

    /**
     * Width for the given height; without a ratio the height is returned unchanged.
     */
    public int getRealWidth(int height) {
        if (mRatio_x <= 0 || mRatio_y <= 0) {
            return height;
        }
        return height * mRatio_x / mRatio_y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio_x > 0 && mRatio_y > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                int width = getRealWidth(MeasureSpec.getSize(heightMeasureSpec));
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                int height = getRealHeight(MeasureSpec.getSize(widthMeasureSpec));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
