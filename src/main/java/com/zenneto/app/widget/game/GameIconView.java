/*
 * Draws a rounded-corner icon with up to three badge drawables on top of it: a speed badge at the
 * bottom right, one tag badge, and a gift badge at the top left. `applyTag` (or `setGameInfo`)
 * sets which badges are shown. `onLayout` computes every badge's bounds, and `onDraw` paints the
 * chosen ones after the base icon. Both constructors call `loadDrawables` so that every drawable
 * is non-null before layout and drawing dereference them.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import app.util.DisplayHelper;
import app.util.LogUtils;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class GameIconView extends RoundedCornersIconView {

    public Drawable speedIcon;
    public Drawable tagIcon;
    public Drawable typeOneIcon;
    public Drawable typeTwoIcon;
    public Drawable giftIcon;
    public Drawable cornerIcon;

    public Drawable fakeSpeedIcon;

    public boolean isSpeed;
    public boolean hasGift;

    public boolean hasOffset = false;

    public GameIconView(Context context) {
        super(context);
        loadDrawables();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public int dpToPx(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Badges are painted after super so they sit over the icon. `tagIcon` may be null, so it is
     * checked, while the speed and gift badges are gated by their flags. Any exception while
     * drawing is printed and swallowed.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            if (isSpeed) {
                speedIcon.draw(canvas);
            }

            if (tagIcon != null) {
                tagIcon.draw(canvas);
            }

            if (hasGift) {
                giftIcon.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Icons are shrunk to 10/12 of their size when the view is narrower than 72dp.
    public static int getScaledHeight(Drawable drawable) {
        // Multiplying before dividing keeps integer precision, e.g. an intrinsic height of 36
        // gives 360 / 12 = 30.
        return drawable.getIntrinsicHeight() * 10 / 12;
    }

    public static int getScaledWidth(Drawable drawable) {
        return drawable.getIntrinsicWidth() * 10 / 12;
    }

    /**
     * Bounds are recomputed on every layout pass. Each badge keeps its anchored edges when shrunk:
     * right and bottom for the speed badge, right and top for the two type badges, left and top
     * for the gift badge.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With `hasOffset`, the speed badge is pulled 3dp further in from the bottom-right padding
        // corner. For example, width 200, badge width 40, padding 10 and a 6px offset give left
        // 144 and right 184.
        int itemLeft = getWidth() - speedIcon.getIntrinsicWidth()-getPaddingRight() - (hasOffset?dpToPx(3):0);
        int itemTop = getHeight() - speedIcon.getIntrinsicHeight()-getPaddingBottom()- (hasOffset?dpToPx(3):0);
        int itemRight = getWidth() - getPaddingRight() - (hasOffset?dpToPx(3):0);
        int itemBottom = getHeight() - getPaddingBottom()- (hasOffset?dpToPx(3):0);
        if (getWidth() < DisplayHelper.getInstance().dpToPxCached(72)) {
            itemLeft = itemRight - getScaledWidth(speedIcon);
            itemTop = itemBottom - getScaledHeight(speedIcon);
        }
        speedIcon.setBounds(itemLeft, itemTop, itemRight, itemBottom);

        itemLeft = getWidth() - typeTwoIcon.getIntrinsicWidth()-getPaddingRight();
        itemTop = getPaddingTop();
        itemRight = getWidth() - getPaddingRight();
        itemBottom = itemTop + typeTwoIcon.getIntrinsicHeight();
        if (getWidth() < DisplayHelper.getInstance().dpToPxCached(72)) {
            itemLeft = itemRight - getScaledWidth(typeTwoIcon);
            itemBottom = itemTop + getScaledHeight(typeTwoIcon);
        }
        typeTwoIcon.setBounds(itemLeft, itemTop, itemRight, itemBottom);

        itemLeft = getWidth() - typeOneIcon.getIntrinsicWidth()-getPaddingRight();
        itemTop = getPaddingTop();
        itemRight = getWidth() - getPaddingRight();
        itemBottom = itemTop + typeOneIcon.getIntrinsicHeight();
        if (getWidth() < DisplayHelper.getInstance().dpToPxCached(72)) {
            itemLeft = itemRight - getScaledWidth(typeOneIcon);
            itemBottom = itemTop + getScaledHeight(typeOneIcon);
        }
        typeOneIcon.setBounds(itemLeft, itemTop, itemRight, itemBottom);

        itemLeft = getPaddingLeft();
        itemTop = getPaddingTop();
        itemRight = itemLeft + giftIcon.getIntrinsicWidth();
        itemBottom = itemTop + giftIcon.getIntrinsicHeight();
        if (getWidth() < DisplayHelper.getInstance().dpToPxCached(72)) {
            itemRight = itemLeft + getScaledWidth(giftIcon);
            itemBottom = itemTop + getScaledHeight(giftIcon);
        }
        giftIcon.setBounds(itemLeft, itemTop, itemRight, itemBottom);

        // The corner badge is placed from the base class's content origin rather than the padding,
        // nudged 2dp with `hasOffset`, and is never scaled down.
        int cornerLeft = getContentLeft() + (hasOffset?dpToPx(2):0);
        int cornerTop = getContentTop() + (hasOffset?dpToPx(2):0);
        int cornerRight = cornerLeft + cornerIcon.getIntrinsicWidth();
        int cornerBottom = cornerTop + cornerIcon.getIntrinsicHeight();
        cornerIcon.setBounds(cornerLeft, cornerTop, cornerRight, cornerBottom);
    }


    /**
     * Only forwards the bean's speed flag, gift count, tag type and fake-speed flag to `applyTag`.
     */
    public void setGameInfo(GameInfoAndTagBean gameInfo) {
        final int tagType = gameInfo.indexGameTagType;
        LogUtils.logDebugMessage("indexGameTagType=" + tagType);
        applyTag(gameInfo.isSpeed(), gameInfo.gift, tagType, gameInfo.isFakeSpeed());
    }

    /**
     * Only state is changed here, so the view shows the new badges on its next draw. A gift count
     * above zero enables the gift badge.
     */
    public void applyTag(boolean isSpeed, int gift, int tagType, boolean fakeSpeed) {
        LogUtils.logDebugMessage("tagType=" + tagType);
        this.isSpeed = isSpeed;
        hasGift = gift > 0;

        // Fake speed forces the speed badge on and reassigns `speedIcon`, so later layout and
        // drawing use the fake drawable.
        if (fakeSpeed) {
            this.isSpeed = true;
            speedIcon = fakeSpeedIcon;
        }
        // Tag type 3 reuses the corner drawable, 1 and 2 pick the matching type badge, and any
        // other value clears the tag so none is drawn.
        if (tagType == 3){
            tagIcon = cornerIcon;
        }else{
            tagIcon = tagType == 1 ?
                    typeOneIcon : (tagType == 2 ? typeTwoIcon : null);
        }
    }

    /**
     * `onLayout` and `onDraw` dereference these drawables without null checks, so this must run
     * before the first layout.
     */
    @Override
    public void loadDrawables() {
        super.loadDrawables();
        speedIcon = getResources().getDrawable(R.drawable.P5);
        typeTwoIcon = getResources().getDrawable(R.drawable.g3);
        typeOneIcon = getResources().getDrawable(R.drawable.e3);
        giftIcon = getResources().getDrawable(R.drawable.m5);
        cornerIcon = getResources().getDrawable(R.drawable.c3);
        fakeSpeedIcon = getResources().getDrawable(R.drawable.Z4);
    }

    /**
     * Only stores the flag; the 3dp and 2dp insets take effect at the next `onLayout`.
     */
    public void setHasOffset(boolean hasOffset){
        this.hasOffset = hasOffset;
    }

    public GameIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
    }
}
