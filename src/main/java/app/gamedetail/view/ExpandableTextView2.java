/*
 * A text view that collapses to a stored line count and, when the text overflows it, paints an
 * ellipsis and a blue expand label over the end of the last visible line. Clicks go to a separate
 * listener that calls toggleExpanded, which switches between unlimited lines and the stored count
 * and uses the selected state as the expanded flag. setMaxLines keeps the last finite count so
 * that expanding does not lose it. onDraw compares that count with the current limit to tell
 * whether the view is collapsed.
 */
package app.gamedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;

import com.zenneto.R;

public class ExpandableTextView2  extends TextView {

    public float expandTextWidth;
    public String expandText = getResources().getString(R.string.text_game_detail_introduced_expand_more);
    public float ellipsisWidth;
    public float totalWidth;
    public int maxLines;
    public Paint paint;
    public String ellipsis = "...";
    public float baselineY;

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ExpandableTextView2ClickListener(this));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFakeBoldText(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_12));
        expandTextWidth = paint.measureText(expandText);
        ellipsisWidth = paint.measureText(ellipsis);
        // Space reserved at the end of the last line for the label, the ellipsis and a 15 dp gap.
        totalWidth = expandTextWidth + ellipsisWidth + DisplayHelper.getInstance().dpToPxCached(15.0F);
    }

    public boolean handleMultilineTouch(MotionEvent event) {
        // Touches reach the default handling, and so the click listener, only when the text lays
        // out in more than three lines; otherwise they are not consumed.
        if (getLayout().getLineCount() > 3) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void toggleExpanded() {
        if (!isSelected()) {
            setSelected(true);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setSelected(false);
            setMaxLines(maxLines);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Draws the overlay only while collapsed and only when the text has more lines than
            // the stored count.
            if (isCollapseBlocked()
                    || getLayout().getLineCount() <= maxLines
                    || TextViewCompat.getMaxLines(this) != maxLines) {
                return;
            }
            // 最后一行的顶部
            float lastLineTextBaselineY = getLayout().getLineTop(maxLines - 1) + getPaddingTop();

            // 和原始折叠最后一行的baseline一样
            if (baselineY == 0) {
                // Computed only once, so a later change of text size or line count keeps the first
                // value.
                baselineY = lastLineTextBaselineY - getLayout().getPaint().ascent();
            }

            float expandStartX = getLayout().getLineRight(maxLines - 1);
            // 最后一行放不下省略号和展开文字时，取能放下它们的位置
            if (expandStartX > (getWidth() - getPaddingRight() - totalWidth)) {
                // Example: with a 300 px layout and 60 px reserved, the character offset nearest x
                // = 240 on the last line becomes the new start.
                int offset = getLayout().getOffsetForHorizontal(maxLines - 1, getLayout().getWidth() - totalWidth);
                expandStartX = getLayout().getSecondaryHorizontal(offset);
            }

            float x = expandStartX + getPaddingLeft();
            float y = lastLineTextBaselineY;

            paint.setColor(Color.WHITE);
            canvas.drawRect(x, y, getWidth() - getPaddingRight(), lastLineTextBaselineY + getLayout().getLineBottom(maxLines - 1), paint);
            paint.setColor(getResources().getColor(R.color.color_blue));
            canvas.drawText(ellipsis, x, baselineY, getPaint());
            canvas.drawText(expandText, getWidth() - getPaddingRight() - expandTextWidth, baselineY, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Spanned text gets the first chance at the touch, so clickable spans win over expand
        // toggling.
        if (dispatchSpanTouch(event)) {
            return true;
        }
        if (isCollapseBlocked()) {
            return super.onTouchEvent(event);
        }
        return handleMultilineTouch(event);
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Integer.MAX_VALUE marks the expanded state and is never stored, so collapsing restores
        // the last finite count.
        if (maxlines != Integer.MAX_VALUE) {
            this.maxLines = maxlines;
        }
        super.setMaxLines(maxlines);
    }

    public boolean dispatchSpanTouch(MotionEvent event) {
        if (getText() instanceof Spanned) {
            boolean ret = SpanTouchHandler.getInstance().handleTouch(this, getLayout(), 0.0F, 0.0F, (Spanned) getText(), event);
            if (ret) {
                return ret;
            }
        }
        return false;
    }

    // 默认不阻止折叠
    public boolean isCollapseBlocked() {
        return false;
    }

}
