/*
 * Draws a tag header: a centred tag name in bold over a small rounded strip with an icon on each
 * side, the description wrapped into centred lines beneath it, and a solid band along the bottom
 * edge. setTagInfo measures the name, rewraps the description and requests layout. onMeasure
 * rewraps at the measured width and forces an exact height. onDraw paints from the wrapped lines
 * and the stored name width, using one shared paint.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.tag.GameTagInfo;

import java.util.ArrayList;
import java.util.List;

public class GameTagDetailHeaderDescView extends View {
    /**
     * Shared by every measure and draw step. Each step sets its own size, colour and bold flag,
     * and wrapDescription breaks text at whatever size the paint holds when it runs.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable sideIcon = null;
    public int iconTop = 0;
    public int iconSpacing = 0;
    public int tagColor = 0;
    public int cornerRadius = 0;
    public RectF tagRect = new RectF();
    public float nameTextSize = 0.0f;
    public float nameAscent = 0.0f;
    public int tagTextColor = 0;
    public float descTextSize = 0.0f;
    public float descAscent = 0.0f;
    public int descColor = 0;
    public float lineSpacing = 0.0f;
    public int lineCount = 0;
    public int dividerColor = 0;
    public int verticalPadding = 0;
    public GameTagInfo tagInfo = new GameTagInfo();
    public List<String> lines = new ArrayList<>();
    public float tagNameWidth = 0.0f;
    public int horizontalPadding = DisplayHelper.getInstance().dpToPxCached(32);
    public int topPadding = DisplayHelper.getInstance().dpToPxCached(16);

    public GameTagDetailHeaderDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameTextSize = (float) getResources().getDimensionPixelSize(R.dimen.S0);
        textPaint.setTextSize(nameTextSize);
        nameAscent = -textPaint.ascent();
        tagTextColor = getResources().getColor(R.color.Y0);
        cornerRadius = DisplayHelper.getInstance().dpToPxCached(3);
        tagColor = getResources().getColor(R.color.z1);
        // The strip is cornerRadius tall and ends at the name's ascent line below topPadding. For
        // example, topPadding 48, nameAscent 30 and radius 9 give a top of 69 and a bottom of 78.
        tagRect.top = ((float) topPadding) + nameAscent - ((float) cornerRadius);
        tagRect.bottom = tagRect.top + ((float) cornerRadius);
        descTextSize = (float) getResources().getDimensionPixelSize(R.dimen.O0);
        textPaint.setTextSize(descTextSize);
        descAscent = -textPaint.ascent();
        descColor = getResources().getColor(R.color.n1);
        lineSpacing = (float) DisplayHelper.getInstance().dpToPxCached(4);
        dividerColor = getResources().getColor(R.color.E);
        verticalPadding = DisplayHelper.getInstance().dpToPxCached(8);
        sideIcon = getResources().getDrawable(R.drawable.w4);
        iconTop = DisplayHelper.getInstance().dpToPxCached(20);
        iconSpacing = DisplayHelper.getInstance().dpToPxCached(19);
    }

    /**
     * Splits the description into lines that each fit the width minus twice horizontalPadding. For
     * example, width 1080 with padding 96 allows 888px per line. A width of 0, a null tag or an
     * empty description leaves no lines.
     */
    private void wrapDescription(int width) {
        lineCount = 0;
        lines.clear();
        if (width != 0 && tagInfo != null && !TextUtils.isEmpty(tagInfo.description)) {
            String description = tagInfo.description;
            while (true) {
                int breakTextCount = textPaint.breakText(description, 0, description.length(), false, (float) (width - (horizontalPadding * 2)), null);
                // breakText returns 0 when not even one character fits. Stopping here keeps the
                // loop from running forever.
                if (breakTextCount <= 0) {
                    return;
                }
                lineCount++;
                String substring = description.substring(0, breakTextCount);
                lines.add(substring);
                if (breakTextCount != description.length()) {
                    description = description.substring(breakTextCount, description.length());
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float nameBaseline;
        try {
            canvas.save();
            if (tagInfo != null && !TextUtils.isEmpty(tagInfo.name)) {
                float width = ((float) getWidth()) - tagNameWidth;
                // Left edge that centres the name. For example, width 1080 and name width 200 give
                // 440.
                float tagStart = width / 2.0f;
                if (sideIcon != null) {
                    // The left icon ends iconSpacing before the name starts. The same drawable
                    // gets new bounds before the second draw.
                    int frontIconLeft = (int) (tagStart - ((float) iconSpacing) - ((float) sideIcon.getIntrinsicWidth()));
                    sideIcon.setBounds(frontIconLeft, iconTop, frontIconLeft + sideIcon.getIntrinsicWidth(), iconTop + sideIcon.getIntrinsicHeight());
                    sideIcon.draw(canvas);
                }
                if (sideIcon != null) {
                    // The right icon starts iconSpacing after the name ends. In the example above,
                    // that is (1080 + 200) / 2 = 640 plus the spacing.
                    int behindIconLeft = (int) ((((float) getWidth()) + tagNameWidth) / 2.0f + ((float) iconSpacing));
                    sideIcon.setBounds(behindIconLeft, iconTop, behindIconLeft + sideIcon.getIntrinsicWidth(), iconTop + sideIcon.getIntrinsicHeight());
                    sideIcon.draw(canvas);
                }
                textPaint.setColor(tagColor);
                tagRect.left = tagStart;
                tagRect.right = tagRect.left + tagNameWidth;
                // The strip is drawn before the name so the text sits on top of it.
                canvas.drawRoundRect(tagRect, (float) cornerRadius, (float) cornerRadius, textPaint);
                textPaint.setTextSize(nameTextSize);
                textPaint.setColor(tagTextColor);
                textPaint.setFakeBoldText(true);
                // The description starts verticalPadding below the name's baseline, or at
                // 0 + verticalPadding when there is no name.
                nameBaseline = ((float) topPadding) + nameAscent - 2.0f;
                canvas.drawText(tagInfo.name, tagStart, nameBaseline, textPaint);
            } else {
                nameBaseline = 0.0f;
            }
            if (!lines.isEmpty()) {
                textPaint.setFakeBoldText(false);
                textPaint.setTextSize(descTextSize);
                textPaint.setColor(descColor);
                // Each line's baseline is the current top plus descAscent, and the next top is
                // that baseline plus lineSpacing. For example, a name baseline of 76 with padding
                // 24 puts the first baseline at 100 + descAscent.
                float vLastBottom = (float) verticalPadding;
                float vCurrentTop = nameBaseline + vLastBottom;
                for (String str : lines) {
                    float descStart = vCurrentTop + descAscent;
                    canvas.drawText(str, (((float) getWidth()) - textPaint.measureText(str)) / 2.0f, descStart, textPaint);
                    vCurrentTop = descStart + lineSpacing;
                }
            }
            textPaint.setColor(dividerColor);
            // The bottom band is verticalPadding tall and spans the full width.
            canvas.drawRect(0.0f, (float) (getHeight() - verticalPadding), (float) getWidth(), (float) getHeight(), textPaint);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is topPadding plus nameAscent. Lines add verticalPadding, plus descAscent for
        // each line, plus lineSpacing between lines; then topPadding and verticalPadding are added
        // again. For example, 48 + 30 with 2 lines (24, 35, 12) gives 184, then 256 exactly. The
        // given height spec is ignored.
        int heightSize = (int) (((float) topPadding) + nameAscent);
        wrapDescription(MeasureSpec.getSize(widthMeasureSpec));
        if (lineCount > 0) {
            heightSize = (int) (((float) (heightSize + verticalPadding)) + (descAscent * ((float) lineCount)));
            heightSize = (int) (((float) heightSize) + (((float) (lineCount - 1)) * lineSpacing));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize + topPadding + verticalPadding, MeasureSpec.EXACTLY));
    }

    public void setTagInfo(GameTagInfo info) {
        tagInfo = info;
        textPaint.setTextSize(nameTextSize);
        // info must be non-null, because its name is measured here.
        tagNameWidth = textPaint.measureText(tagInfo.name);
        wrapDescription(getWidth());
        // requestLayout makes onMeasure rewrap and resize for the new text.
        requestLayout();
        invalidate();
    }
}
