/*
 * Shows text cut to a set number of lines with an ellipsis and a drawn expand label, or shows the
 * full text with a styled collapse label appended; a tap on the label switches between the two.
 * setText records the full text and, when collapsed, waits for the first pre-draw pass before
 * ellipsize measures the layout, truncates it and sets collapsible. onDraw paints the expand label
 * and stores its hit box in textLeft, textRight, textTop and textBottom; the expanded branch of
 * setText stores the box around the collapse label instead. onTouchEvent tests taps against that
 * box, flips expanded, rebuilds the text through setText and notifies the listener.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentBean;

public class ExpandableTextView extends AppCompatTextView {

    public static final String TAG = "ExpandableTextView";

    public static final int DEFAULT_MAX_LINES = 6;
    public static final String ELLIPSIS = "...";
    public static final String DEFAULT_COLLAPSE_TEXT = "  收起";
    public static final String DEFAULT_EXPAND_TEXT = "  展开";
    /**
     * Zero. It is the default toggle mode (inline) and is also used as index 0 in the subSequence
     * and charAt calls below.
     */
    public static final int DEFAULT_FLAG = 0;
    public String collapseText;
    public String expandText;
    public boolean toggleEnabled;
    public boolean toggleBold;
    public int toggleTextColor;
    public float toggleTextSize;
    public boolean collapsible;
    /**
     * Set true by the first pre-draw callback and cleared by resetState. Until it is true,
     * collapsed setText calls wait for a draw pass.
     */
    public boolean laidOut;
    public OnToggleListener toggleListener;

    /**
     * The last text passed to setText, before truncation or any label is appended. Toggling
     * rebuilds the view from it.
     */
    public CharSequence fullText;
    public boolean expanded;
    /**
     * Line count of the full text's layout as last recorded by ellipsize. The expanded branch of
     * setText uses it to find the line where the collapse label begins.
     */
    public int lineCount;
    public int maxLines = DEFAULT_MAX_LINES;
    public int toggleMode = DEFAULT_FLAG;
    public Paint toggleTextPaint;
    /**
     * textLeft to textBottom bound the tappable label. lineBottom splits that area into two bands
     * when the collapse label wraps onto a second line.
     */
    public float textLeft;
    public float textRight;
    public float textTop;
    public float textBottom;
    public float lineBottom;
    public long lastDownTime;



    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor, and the one-argument constructor that delegates to it, turn on
        // web-URL autolinking and selectable text. The three-argument constructor does not.
        setAutoLinkMask(Linkify.WEB_URLS);
        setTextIsSelectable(true);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Values are read by fixed position within the styleable array, so reordering its
            // attributes changes which field each index fills.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Gh);
            maxLines = typedArray.getInt(3, DEFAULT_MAX_LINES);
            toggleMode = typedArray.getInt(7, DEFAULT_FLAG);
            toggleTextSize = typedArray.getDimension(8, getResources().getDimensionPixelSize(R.dimen.N0));
            toggleTextColor = typedArray.getColor(6, context.getResources().getColor(R.color.q0));
            toggleEnabled = typedArray.getBoolean(5, false);
            expandText = typedArray.getString(1);
            collapseText = typedArray.getString(0);
            toggleBold = typedArray.getBoolean(4, false);
            typedArray.recycle();
        }
        // Runs after the attributes are read, so empty labels fall back to the defaults and the
        // label paint picks up the size and colour that were read.
        resetState();
    }


    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);

    }


    /**
     * 设置文字折叠的文案，默认 "收起"
     *
     * @param collapseText collapseText
     */
    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    /**
     * 设置文字展开的文案，默认 "展开"
     *
     * @param expandText expandText
     */
    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public ExpandableTextView setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
        return this;
    }

    /**
     * Takes effect at the next setText. A value of 0 makes setText show the text unchanged.
     */
    public void setCollapsedLines(int collapsedLines) {
        this.maxLines = collapsedLines;
    }

    public void setToggleBold(boolean toggleBold) {
        this.toggleBold = toggleBold;
    }

    public void setToggleEnabled(boolean toggleEnabled) {
        this.toggleEnabled = toggleEnabled;
    }

    public void setToggleTextColor(int toggleTextColor) {
        this.toggleTextColor = toggleTextColor;
    }


    /**
     * Changes only the flag. The text is not rebuilt until the next setText call.
     */
    public ExpandableTextView setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /**
     * 设置文本的折行样式 ， 0 表示行内折叠 ， 1 表示行外折叠
     *
     * @param toggleMode toggleMode
     */
    public void setToggleMode(int toggleMode) {
        this.toggleMode = toggleMode;
    }


    /**
     * 多文字折叠处理
     */

    private void setTextWhenLaidOut(final CharSequence text, final BufferType bufferType) {
        // If the current layout holds other text, such as an earlier truncated string, the full
        // text is set first so the line counts describe the untruncated text.
        Layout layout = getLayout();
        if (layout == null || !layout.getText().equals(fullText)) {
            super.setText(fullText, bufferType);
            layout = getLayout();
        }

        if (layout == null) {
            // No layout exists yet, so truncation waits for the next global layout pass. The
            // listener removes itself so it runs only once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ellipsizeView(ExpandableTextView.this, getLayout(), bufferType);
                }
            });
        } else {
            ellipsize(layout, bufferType);
        }
    }

    /**
     * Uses the body text paint, not toggleTextPaint, so label widths are measured at the body text
     * size.
     */
    private float measureTextWidth(String textContent) {
        return getPaint().measureText(textContent);
    }

    public static boolean setLaidOut(ExpandableTextView view, boolean laidOut) {
        view.laidOut = laidOut;
        return laidOut;
    }

    public static void setTextDeferred(ExpandableTextView view, CharSequence text, BufferType type) {
        view.setTextWhenLaidOut(text, type);
    }

    public static void ellipsizeView(ExpandableTextView view, Layout layout, BufferType type) {
        view.ellipsize(layout, type);
    }


    private void ellipsize(final Layout layout, final BufferType bufferType) {
        lineCount = layout.getLineCount();
        if (layout.getLineCount() > maxLines) {
            collapsible = true;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int lastLineStart = layout.getLineStart(maxLines - 1);
            int lastLineEnd = layout.getLineEnd(maxLines - 1);
            if (toggleMode == 0) {
                TextPaint textPaint = getPaint();
                // breakText counts how many characters from the start of the last kept line fit in
                // this width. That many characters are removed from the line's end.
                float eplWidth = textPaint.measureText(ELLIPSIS + expandText);
                // 从末行尾部去掉足够放下省略号和展开文字的字符数
                lastLineEnd -= textPaint.breakText(fullText, lastLineStart, lastLineEnd, true, eplWidth, null);
            } else {
                // In the other mode, one character is dropped from the end of the last kept line.
                // The ellipsis and a newline follow it, which leaves the bottom line free for the
                // label that onDraw puts at the left edge.
                lastLineEnd = lastLineEnd - 1;
            }
            ssb.append(fullText.subSequence(DEFAULT_FLAG, lastLineEnd));
            ssb.append(ELLIPSIS);
            if (toggleMode != 0) {
                ssb.append("\n");
            }
            // Calls the superclass directly so the override does not replace fullText with the
            // shortened string.
            super.setText(ssb, bufferType);
        } else {
            collapsible = false;
        }
    }

    /**
     * Clears expanded and laidOut so the next setText starts collapsed and waits for a draw pass.
     */
    private void resetState() {
        expanded = false;
        laidOut = false;

        if (TextUtils.isEmpty(collapseText)) {
            collapseText = DEFAULT_COLLAPSE_TEXT;
        }

        if (TextUtils.isEmpty(expandText)) {
            expandText = DEFAULT_EXPAND_TEXT;
        }
        if (toggleMode == 0) {
            // Trimming before adding the four-space prefix keeps the padding from growing when
            // resetState runs again, for example through bindComment.
            expandText = "    " + expandText.trim();
        }

        // A new paint is built on each reset. Fake bold is set unconditionally, while toggleBold
        // only affects the collapse label's span.
        toggleTextPaint = new Paint();
        toggleTextPaint.setFakeBoldText(true);
        toggleTextPaint.setTextSize(toggleTextSize);
        toggleTextPaint.setColor(toggleTextColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The expand label is drawn only when ellipsize truncated the text and the view is
        // collapsed.
        if (!collapsible || expanded) {
            return;
        }


        if (toggleMode == 0) {
            // The inline label is right-aligned in the content width. For example, width 1080,
            // padding 40 on each side and label width 120 give textLeft 880 and textRight 1000.
            // The box is the bottom line band above the bottom padding.
            textLeft = getWidth() - getPaddingLeft() - getPaddingRight() - measureTextWidth(expandText);
            textRight = getWidth() - getPaddingLeft() - getPaddingRight();
            textTop = getHeight() - (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) - getPaddingBottom();
            textBottom = getHeight() - getPaddingBottom();
            canvas.drawText(expandText, textLeft, getHeight() - getPaint().getFontMetrics().descent - getPaddingBottom(), toggleTextPaint);
        } else {
            // The label starts at the left padding on the bottom line, which ellipsize left free
            // by appending a newline.
            textLeft = getPaddingLeft();
            textRight = textLeft + measureTextWidth(expandText);
            textTop = getHeight() - (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) - getPaddingBottom();
            textBottom = getHeight() - getPaddingBottom();
            canvas.drawText(expandText, textLeft, getHeight() - getPaint().getFontMetrics().descent - getPaddingBottom(), toggleTextPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!toggleEnabled) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                // The down event is claimed only for a non-clickable view touching the label, so
                // that the matching up event still reaches this view.
                if (!isClickable() && isInToggleArea(event.getX(), event.getY())) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel events are treated like up events. Only presses shorter than the system
                // tap timeout count.
                long duration = System.currentTimeMillis() - lastDownTime;
                lastDownTime = 0L;

                if (duration < ViewConfiguration.getTapTimeout() && isInToggleArea(event.getX(), event.getY())) {
                    expanded = !expanded;
                    // Rebuilds from the full text in the new state. Expanded appends the collapse
                    // label; collapsed truncates again, immediately once laidOut is true.
                    setText(fullText);
                    if (toggleListener != null) {
                        toggleListener.onExpandChanged(expanded);
                    }

                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void bindComment(CommentBean comment) {
        // Resetting first keeps the expanded state and laidOut flag from an earlier bind from
        // carrying over to the new comment.
        resetState();
        setText(comment.mShowSequence);
    }


    /**
     * When textLeft is less than textRight the box is a single rectangle. Otherwise the label
     * wraps: the upper band runs from textLeft rightwards between textTop and lineBottom, and the
     * lower band runs from the left up to textRight between lineBottom and textBottom.
     */
    private boolean isInToggleArea(float x, float y) {
        if (textLeft < textRight) {
            return x >= textLeft && x <= textRight && y >= textTop && y <= textBottom;
        }
        return (x <= textRight && y >= lineBottom && y <= textBottom) || (x >= textLeft && y >= textTop && y <= lineBottom);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Stored before the checks so that every path, including empty text, rebuilds from the
        // latest text.
        fullText = text;
        if (TextUtils.isEmpty(text) || maxLines == 0) {
            super.setText(text, type);
            return;
        }
        if (expanded) {
            //设置文本样式
            SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
            // The collapse label and its spans are always appended; the bold span only when toggleBold is true.
            sb.append(collapseText);
            // Each span covers the last collapseText.length() characters, which are exactly the
            // appended label.
            sb.setSpan(new ForegroundColorSpan(toggleTextColor), sb.length() - collapseText.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan((int) toggleTextSize), sb.length() - collapseText.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (toggleBold) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - collapseText.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            super.setText(sb, type);

            // Read after the label is appended, so the count includes any line the label adds.
            // When no layout exists yet, the method returns and the earlier hit box is kept.
            int line = getLineCount();
            //获取文本布局
            Layout layout = getLayout();
            if (layout == null) {
                return;
            }
            //获取收起文字起止位置的x坐标
            textLeft = getPaddingLeft() + layout.getPrimaryHorizontal(sb.toString().toString().lastIndexOf(collapseText.charAt(DEFAULT_FLAG)) - 1);
            textRight = getPaddingLeft() + layout.getSecondaryHorizontal(sb.toString().toString().lastIndexOf(collapseText.charAt(collapseText.length() - 1)) + 1);
            Rect boundNo = new Rect();
            // A higher line count than the full text alone had means the label wrapped. The box is
            // then two line heights tall, split at lineBottom.
            if (line > lineCount) {
                //获取文本的上下边界
                layout.getLineBounds(lineCount - 1, boundNo);
                textTop = getPaddingTop() + boundNo.top;
                lineBottom = textTop + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
                textBottom = lineBottom + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
            } else {
                //获取文本的上下边界
                layout.getLineBounds(lineCount - 1, boundNo);
                textTop = getPaddingTop() + boundNo.top;
                textBottom = textTop + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
            }

        } else if (!laidOut) {
            //保证在View绘制之前已经layout过了
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed on the first call so it runs once. Returning true lets this draw
                    // pass go ahead.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    setLaidOut(ExpandableTextView.this, true);
                    setTextDeferred(ExpandableTextView.this, text, type);
                    return true;
                }
            });
        } else {
            // Already laid out, so truncation happens immediately.
            setTextWhenLaidOut(text, type);
        }
    }

    public interface OnToggleListener {
        /**
         * Called after each tap toggle, with the new state.
         */
        void onExpandChanged(boolean expanded);
    }

}
