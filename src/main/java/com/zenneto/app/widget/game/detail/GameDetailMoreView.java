/*
 * A text view that collapses to a stored number of lines and draws a centred label with an arrow
 * along its bottom edge to expand or collapse it. setMaxLines records any finite value as
 * collapsedLines, toggleExpand switches between that count and Integer.MAX_VALUE, and the selected
 * flag marks the expanded state. onMeasure adds one line's height for the label row, onDraw paints
 * it, and onTouchEvent accepts clicks only when the text has more lines than collapsedLines, after
 * span links get the first chance.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;

import com.zenneto.app.R;

public class GameDetailMoreView extends AppCompatTextView {

    // 控件属性
    public int lineHeight;
    public float lineSpacing;

    // 可操作属性
    public int collapsedLines;

    /**
     * Reused on each measure pass to receive the first line's bounds.
     */
    public Rect lineBounds;

    public String expandText;
    public String collapseText;
    public Drawable arrowDown;
    public Drawable arrowUp;
    public int arrowPadding;
    public Paint textPaint;

    public GameDetailMoreView(Context context) {
        super(context);
    }

    public GameDetailMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        lineBounds = new Rect();
        expandText = this.getResources().getString(R.string.B8);
        collapseText = this.getResources().getString(R.string.A8);
        arrowDown = this.getResources().getDrawable(R.drawable.T3);
        arrowUp = this.getResources().getDrawable(R.drawable.U3);
        arrowPadding = DisplayHelper.getInstance().dpToPxCached(4);
        // The view listens to its own clicks; onTouchEvent decides whether a touch may reach this
        // listener.
        this.setOnClickListener(new GameDetailMoreView$new(this));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.getResources().getColor(R.color.H));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(this.getResources().getDimensionPixelSize(R.dimen.N0));
    }

    /**
     * Selected means expanded; collapsing restores the last finite value given to setMaxLines.
     */
    public void toggleExpand() {
        if (!this.isSelected()) {
            this.setSelected(true);
            this.setMaxLines(Integer.MAX_VALUE);
        } else {
            this.setSelected(false);
            this.setMaxLines(collapsedLines);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            Layout layout = this.getLayout();
            if (layout.getLineCount() <= collapsedLines) {
                // 行数未超过折叠行数，不需要显示
                return;
            }
            // 需要显示
            // 绘制  更多/收起、
            float left = (getWidth() - textPaint.measureText(this.expandText) - arrowDown.getIntrinsicWidth() - arrowPadding) / 2;
            // left is centred on expandText's width even when collapseText is drawn, so the arrow
            // keeps its place across toggles; the baseline sits one descent above the bottom,
            // inside the row onMeasure added.
            float baseline = getHeight() - textPaint.descent();

            String moreText;
            Drawable arrow;
            int maxLines = TextViewCompat.getMaxLines(this);
            // Equal to collapsedLines means collapsed, drawn as expandText with arrowUp; any other
            // value, such as Integer.MAX_VALUE after expanding, draws collapseText with arrowDown.
            if (maxLines == collapsedLines) {
                moreText = expandText;
                arrow = arrowUp;
            } else {
                moreText = collapseText;
                arrow = arrowDown;
            }
            // The text starts after arrowDown's width plus arrowPadding, whichever arrow is drawn.
            canvas.drawText(moreText, left + arrowDown.getIntrinsicWidth() + arrowPadding, baseline, textPaint);
            int arrowLeft = (int) left;
            // Centres the arrow on the text box, whose top is baseline plus the negative ascent;
            // example: ascent -30, descent 8, arrow 20 gives top = baseline - 30 + 9.
            int arrowTop = (int) (baseline + textPaint.ascent() + (-textPaint.ascent() + textPaint.descent() - arrow.getIntrinsicHeight()) / 2f);
            arrow.setBounds(arrowLeft, arrowTop, arrowLeft + arrow.getIntrinsicWidth(), arrowTop + arrow.getIntrinsicHeight());
            arrow.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        if (layout.getLineCount() <= collapsedLines) {
            // 行数未超过折叠行数，不需要显示
            return;
        }
        // Adds the first line's height as room for the label row; text that fits in collapsedLines
        // gets no extra space.
        layout.getLineBounds(0, lineBounds);
        // 需要显示
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + lineBounds.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Span links are tried first, so a tap on a link does not also toggle the view.
        if (handleLinkTouch(event)) {
            return true;
        }
        // Click handling applies only above collapsedLines lines, when the label is drawn.
        if (this.getLayout().getLineCount() > collapsedLines) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the event to the parent, so the click listener never fires for
        // short text.
        return false;
    }

    public boolean handleLinkTouch(MotionEvent event) {
        // Only a SpanTouchHandler movement method over Spannable text is consulted; anything else
        // falls through to false.
        if (this.getMovementMethod() instanceof SpanTouchHandler
                && getText() instanceof Spannable) {
            SpanTouchHandler utils = (SpanTouchHandler) this.getMovementMethod();
            boolean handle = utils.onTouchEvent(this, (Spannable) getText(), event);
            if (handle) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Only the additive spacing is kept; the multiplier goes to the base class alone.
        this.lineSpacing = add;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // 存储主动设置的行数
        if (maxlines != Integer.MAX_VALUE) {
            // Integer.MAX_VALUE marks the expanded state, so keeping it out preserves the
            // collapsed count for the next toggle.
            collapsedLines = maxlines;
        }
        super.setMaxLines(maxlines);
    }
}
