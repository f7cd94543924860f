/*
 * Fluent builder for an android.text.Layout: setters store options and return this. build applies
 * size, color and bold to the one TextPaint, lays the text out, and rebuilds if the text runs past
 * maxLines. When ellipsizing, the cut on the last allowed line leaves room for ellipsisText, or
 * ELLIPSIS when that is empty, optionally colored by a span. The paint is reused across builds,
 * and the returned layout draws with it, so later builds change what earlier layouts use.
 */
package app.ui.layout;

import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.util.ViewUtils;

public class TextLayoutBuilder {

    public static final String ELLIPSIS      = "...";

    /**
     * Pixels passed to TextPaint.setTextSize; 0 unless set.
     */
    public float               textSize      = 0;
    public float               lineSpacingExtra;
    public float               lineSpacingMultiplier;
    public int                 width;
    public int                 textColor     = 0;
    /**
     * When 0, the ellipsis takes the text color and gets no span.
     */
    public int                 ellipsisColor = 0;
    public int                 maxLines;
    public boolean             ellipsizeEnabled;
    public boolean             bold          = false;

    public CharSequence        ellipsisText;
    public CharSequence        text          = null;
    public Alignment           alignment;

    public float               shadowRadius;
    public float               shadowDx;
    public float               shadowDy;
    public int                 shadowColor;
    public boolean             trailingFlag;
    /**
     * Picks StaticLayout over DynamicLayout for the first pass only.
     */
    public boolean             useStaticLayout;
    public TextPaint           paint;

    public TextLayoutBuilder()
    {
        lineSpacingExtra = 0.0f;
        lineSpacingMultiplier = 1.0f;
        maxLines = Integer.MAX_VALUE;
        ellipsizeEnabled = false;
        alignment = Alignment.ALIGN_NORMAL;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        ellipsisText = null;
        trailingFlag = false;
        useStaticLayout = false;
    }

    public TextLayoutBuilder setShadowLayer(final float radius, final float dx, final float dy, final int color)
    {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        return this;
    }

    public TextLayoutBuilder setBold(final boolean bold)
    {
        this.bold = bold;
        return this;
    }

    public TextLayoutBuilder setText(final CharSequence text)
    {
        this.text = text;
        return this;
    }

    public TextLayoutBuilder setLineSpacingExtra(final float siz)
    {
        lineSpacingExtra = siz;
        return this;
    }

    public TextLayoutBuilder setLineSpacingMultiplier(final float mul)
    {
        lineSpacingMultiplier = mul;
        return this;
    }

    public TextLayoutBuilder setEllipsize(final boolean enabled)
    {
        ellipsizeEnabled = enabled;
        return this;
    }

    public TextLayoutBuilder setUseStaticLayout(final boolean useStaticLayout)
    {
        this.useStaticLayout = useStaticLayout;
        return this;
    }

    public TextLayoutBuilder setTrailingFlag(final boolean flag)
    {
        trailingFlag = flag;
        return this;
    }

    public TextLayoutBuilder setWidth(final int width)
    {
        this.width = width;
        return this;
    }

    public Layout build()
    {
        Layout tempLayout;

        // Writes the empty text back to the field, so later builds see it too.
        if (text == null) {
            text = "";
        }

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);

        if (useStaticLayout) {
            tempLayout = new StaticLayout(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        } else {
            tempLayout = new DynamicLayout(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        }

        int lineCount = tempLayout.getLineCount();

        // With maxLines at its default, Integer.MAX_VALUE, nothing is ever cut.
        if (lineCount > maxLines) {

            if (ellipsizeEnabled) {

                boolean enableEllipsisText = !TextUtils.isEmpty(ellipsisText);
                // Finds the character on the last allowed line nearest the x position that leaves
                // room for the ellipsis. For width 200 and an ellipsis 12 wide, the text is cut
                // near x = 188 on line maxLines - 1.
                int ellipsisOffset = enableEllipsisText ? tempLayout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ellipsisText, 0, ellipsisText.length()))
                        : tempLayout.getOffsetForHorizontal(maxLines - 1, width - paint.measureText(ELLIPSIS));

                final SpannableStringBuilder sb = new SpannableStringBuilder();
                // Everything before the offset is kept, including the earlier lines, and the
                // ellipsis follows it.
                sb.append(text.subSequence(0, ellipsisOffset));

                // The span covers only the appended ellipsis, from start to end.
                if (ellipsisColor != 0) {
                    int start = sb.length();
                    sb.append(enableEllipsisText ? ellipsisText: ELLIPSIS);
                    int end = sb.length();
                    ViewUtils.setSpan(sb, new ForegroundColorSpan(ellipsisColor), start, end);
                } else {
                    sb.append(enableEllipsisText ? ellipsisText: ELLIPSIS);
                }

                text = sb;
            } else {
                // Without ellipsizing, the text is cut at the full width of the last allowed line.
                int lastLineEndOffset = tempLayout.getOffsetForHorizontal(maxLines - 1, width);
                text = text.subSequence(0, lastLineEndOffset);
            }

            // Truncated text is laid out again as a StaticLayout, whatever useStaticLayout says.
            tempLayout = new StaticLayout(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        }

        // The shadow is applied only when the radius or an offset is positive; because the layout
        // holds this paint, it shows when the layout draws.
        if (shadowDx > 0 || shadowDy > 0 || shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        return tempLayout;
    }

    public TextLayoutBuilder setTextColor(final int color)
    {
        textColor = color;
        return this;
    }

    public TextLayoutBuilder setMaxLines(final int lines)
    {
        maxLines = lines;
        return this;
    }

    public TextLayoutBuilder setEllipsisColor(final int color)
    {
        ellipsisColor = color;
        return this;
    }

    public TextLayoutBuilder setEllipsisText(final CharSequence text)
    {
        ellipsisText = text;
        return this;
    }

    public TextLayoutBuilder setTextSize(final float size)
    {
        textSize = size;
        return this;
    }
}
