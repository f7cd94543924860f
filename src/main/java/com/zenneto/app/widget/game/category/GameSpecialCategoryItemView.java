/*
 * Draws a rounded icon tile with a background drawable and an optional small category badge in the
 * lower-right area, and sizes itself to the inherited mRatio_x/mRatio_y aspect ratio. The
 * constructor loads the background and reads its padding once, and drawBackground reuses that
 * padding on every draw. setAdItem stores the bean and lazily creates its badge drawable, and
 * onDraw paints that badge over the content that super.onDraw draws. onMeasure turns the ratio
 * into an EXACTLY spec itself, then hides the ratio from super.onMeasure so it is not applied
 * twice.
 */
package com.zenneto.app.widget.game.category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.ui.drawable.PaddedDrawable;
import app.util.DisplayHelper;
import app.ui.layout.TextLayoutBuilder;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class GameSpecialCategoryItemView extends RoundedCornersIconView {
    public Drawable backgroundDrawable = null;
    public Drawable badgeDrawable = null;
    public Rect paddingRect = new Rect();
    public AdItemBean adItem = null;

    public GameSpecialCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundDrawable = getResources().getDrawable(R.drawable.k8);
        // getPadding fills paddingRect a single time here; drawBackground relies on it, so if the
        // background drawable is replaced, paddingRect must be refreshed too.
        backgroundDrawable.getPadding(paddingRect);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        // The background is drawn past the content rectangle by the drawable's own padding, so
        // that padding area falls outside the content; for example, paddingLeft 12 and
        // paddingRect.left 8 give left = 4.
        int left = getPaddingLeft() - paddingRect.left;
        int top = getPaddingTop() - paddingRect.top;
        int right = getWidth() - getPaddingRight() + paddingRect.right;
        int bottom = getHeight() - getPaddingBottom() + paddingRect.bottom;
        backgroundDrawable.setBounds(left, top, right, bottom);
        backgroundDrawable.draw(canvas);
    }

    @Override
    public int getContentLeft() {
        return getPaddingLeft();
    }

    @Override
    public int getContentTop() {
        return getPaddingTop();
    }

    @Override
    public int getContentRight() {
        return getWidth() - getPaddingRight();
    }

    @Override
    public int getContentBottom() {
        return getHeight() - getPaddingBottom();
    }

    public void setAdItem(AdItemBean adItemBean) {
        adItem = adItemBean;
        // The badge is cached on the bean, not on the view, so a bean bound again later reuses its
        // drawable; adItemBean must be non-null, since it is dereferenced here.
        if (adItem.mCategoryDrawable == null) {
            adItem.mCategoryDrawable = new PaddedDrawable()
                    .setTextLayout(new TextLayoutBuilder().build())
                    .setWidth(DisplayHelper.getInstance().dpToPxCached(43.0F))
                    .setHeight(DisplayHelper.getInstance().dpToPxCached(17.0F));
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adItem != null && adItem.mCategoryDrawable != null) {
            // The badge's bottom edge sits paddingBottom above the view's bottom, and its right
            // edge sits paddingLeft in from the right; for example, width 200, paddingLeft 10 and
            // an intrinsic width of 43 give left 147 and right 190.
            int left = getWidth() - getPaddingLeft() - adItem.mCategoryDrawable.getIntrinsicWidth();
            int top = getHeight() - getPaddingBottom() - adItem.mCategoryDrawable.getIntrinsicHeight();
            int right = left + adItem.mCategoryDrawable.getIntrinsicWidth();
            int bottom = top + adItem.mCategoryDrawable.getIntrinsicHeight();
            adItem.mCategoryDrawable.setBounds(left, top, right, bottom);
            adItem.mCategoryDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mWidth is the inner width, and realWidth is later derived from it; mHeight is the full
        // size, and realHeight is derived from the inner height and then padded with the left and
        // right padding.
        int mWidth =
                MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int realHeight = mHeight - getPaddingTop() - getPaddingBottom();
        realHeight = getRealWidth(realHeight);
        realHeight = realHeight + getPaddingLeft() + getPaddingRight();
        //2 按照内部空间的宽度算出 高度
        int realWidth = mWidth;
        realWidth = getRealHeight(realWidth);
        realWidth = realWidth + getPaddingTop() + getPaddingBottom();
        // A spec is only rewritten when both ratio parts are positive; otherwise the parent's
        // specs pass through unchanged.
        if (mRatio_y > 0 && mRatio_x > 0) {
            // An EXACTLY width fixes the height; otherwise an EXACTLY height fixes the width; when
            // neither is exact, the height is still derived from the width.
            if (mWidthMode == MeasureSpec.EXACTLY) {
                heightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
            } else if (mHeightMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
            }
        }
        // The ratio is zeroed around super.onMeasure so the parent class measures with the forced
        // specs as given, and it is put back afterwards for the next pass.
        int width, height;
        width = mRatio_x;
        height = mRatio_y;
        mRatio_x = 0;
        mRatio_y = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mRatio_x = width;
        mRatio_y = height;
    }
}
