/*
 * Comment text view with three extra drawings: a badge in reserved left padding beside the first
 * line, a right-aligned officialText line in reserved bottom padding, and an optional row of icons
 * loaded by name. setIconNames stores the names, requests a new layout and starts one image load
 * per name into a fresh array; each finished load fills its slot and invalidates. onMeasure sizes
 * the icons from the measured width and adds their height, and onDraw paints badge, official text
 * and icons after the normal text, using a placeholder for empty slots. setOfficialText must be
 * called before the first draw, since onDraw measures that text unconditionally.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.R;
import com.zenneto.app.widget.text.ClickSpanTextView;

import java.util.List;

import app.common.service.ui.ImageLoader;
import app.glide.target.NotificationTarget;
import app.util.DisplayHelper;
import app.util.ViewUtils;

public class GameCommentItemOfficialView extends ClickSpanTextView {

    public String officialText;
    public Paint textPaint;
    public float textX, textY;
    public int textSpacing;
    public Drawable badgeIcon;
    public int badgeMargin;
    public List<String> iconNames;
    public Drawable placeholderIcon;
    public Drawable[] iconDrawables;
    public int iconLeft = 0;
    public int iconSize = 0;
    public int iconGap = 0;
    public int iconBottomOffset = 0;
    public int iconVerticalGap = 0;

    public GameCommentItemOfficialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Initialize paint for text
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(10));
        textPaint.setColor(this.getResources().getColor(R.color.k1));

        // Spacing above the official text
        textSpacing = DisplayHelper.getInstance().dpToPxCached(3);

        // Load badge icon
        badgeIcon = getResources().getDrawable(R.drawable.E7);
        // Set margin for badge icon
        badgeMargin = DisplayHelper.getInstance().dpToPxCached(3);

        int badgeWidth = badgeIcon.getIntrinsicWidth();
        // Left padding grows by badge width plus margin so the text starts after the badge; bottom
        // padding grows by text size plus spacing to leave a strip for officialText. This runs
        // once, so a later setPadding call replaces these reservations.
        setPadding(getPaddingLeft() + badgeWidth + badgeMargin, getPaddingTop(), getPaddingRight(), (int)(getPaddingBottom() + textPaint.getTextSize() + textSpacing));


        iconLeft = DisplayHelper.getInstance().dpToPxCached(27);
        iconVerticalGap = DisplayHelper.getInstance().dpToPxCached(9);
        iconBottomOffset = DisplayHelper.getInstance().dpToPxCached(29);
        iconGap = DisplayHelper.getInstance().dpToPxCached(8);

        // A color resource yields a solid-color drawable; it fills icon slots whose image hasn't
        // arrived yet.
        placeholderIcon = getResources().getDrawable(R.color.E);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeIcon != null) {
            badgeIcon.draw(canvas);
        }
        // Draw text
        textX = getWidth() - getPaddingRight() - textPaint.measureText(officialText);
        // The strip starts at height minus bottom padding; subtracting ascent, which is negative,
        // puts the glyph tops textSpacing below that point.
        textY = getHeight() - getPaddingBottom() + textSpacing - textPaint.ascent();
        canvas.drawText(officialText, textX, textY, textPaint);

        // Draw icons
        if (iconNames == null || iconNames.isEmpty() || iconDrawables == null) {
            return; // No icons to draw
        }
        int count = iconDrawables.length;
        int left, top, right, bottom;
        Drawable d;
        for (int i = 0; i < count; i++) {
            // Each icon starts one size plus one gap after the previous one; the top is measured
            // up from the bottom edge, inside the height that onMeasure added.
            left = iconLeft + (iconGap * i) + (iconSize * i);
            top = getHeight() - iconBottomOffset - iconSize;
            right = left + iconSize;
            bottom = top + iconSize;

            d = iconDrawables[i];
            if (d == null) {
                d = placeholderIcon;
            }
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = badgeIcon.getBounds();
        // Places the badge in the strip the constructor added to the left padding, ending
        // badgeMargin before the text.
        bounds.left = getPaddingLeft() - badgeIcon.getIntrinsicWidth() - badgeMargin;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // 徽标在首行文字中垂直居中
        float baseline = getPaddingTop() + (fontMetrics.bottom - fontMetrics.top - badgeIcon.getIntrinsicHeight()) / 2;
        bounds.top = (int) baseline + 2;
        bounds.right = bounds.left + badgeIcon.getIntrinsicWidth();
        bounds.bottom = bounds.top + badgeIcon.getIntrinsicHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without names the height stays as measured and iconSize keeps its last value, but onDraw
        // skips icons then.
        if (iconNames == null || iconNames.isEmpty()) {
            // 如果没有图标，无需调整高度
            return;
        }

        // 计算图标大小
        iconSize = (getMeasuredWidth() - (iconLeft * 2) - (iconGap * 2)) / 3;

        // 调整高度以适应图标
        int measuredHeight = getMeasuredHeight() + iconSize + iconVerticalGap;

        // 更新视图尺寸
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    public void setOfficialText(String officialText) {
        // Only stores the text; nothing here redraws, so the change shows at the next draw.
        this.officialText = officialText;
    }

    public void setIconNames(List<String> iconNames) {
        this.iconNames = iconNames;
        // The icon size and the extra height come from onMeasure, so the view is measured again.
        requestLayout();
        if (this.iconNames == null) {
            return;
        }
        int count = iconNames.size();
        // A new array per call drops every drawable from the previous list.
        iconDrawables = new Drawable[count];
        // Each load fills the array made for its own list, so a load for an earlier list can't
        // reach a newer one.
        final Drawable[] drawables = iconDrawables;
        for (int i = 0; i < count; i++) {
            final int index = i;
            final String name = this.iconNames.get(i);
            ImageLoader.ImageRequestBuilder builder = new ImageLoader.ImageRequestBuilder();
            builder.setContext(ViewUtils.getContext(getContext()))
                    .setModel(name)
                    .setPlaceholderResId(R.color.m0)
                    .setCallback(new NotificationTarget<Drawable>() {
                        @Override
                        public void applyResource(int notificationId, String notificationTag, Drawable resource) {
                            // Stores only a result whose tag matches this slot's name, ignoring
                            // case.
                            if (notificationTag.equalsIgnoreCase(name)) {
                                drawables[index] = resource;
                                // Triggers onDraw so the loaded image replaces the placeholder.
                                invalidate();
                            }
                        }
                    }.setNotificationTag(name).setNotificationId(i))
                    .into2();
        }
    }
}
