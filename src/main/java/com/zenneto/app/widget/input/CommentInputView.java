/*
 * A comment edit box that keeps drawable spans intact while text changes. onTextChanged records
 * where each edit started and how long the inserted text is, then afterTextChanged strips every
 * other character style and passes that range to EmojiManager. onSelectionChanged pushes the
 * cursor out of any span to its nearer edge, so a span is never split by typing.
 * getTrimmedTextOrWarn either reports non-empty text through the stored touch listener or shows a
 * toast.
 */
package com.zenneto.app.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.service.ui.dialog.EmojiManager;
import app.ui.span.DrawableSpan;
import app.util.ToastUtil;

public class CommentInputView extends AppCompatEditText implements TextWatcher {

    @SuppressLint("NewApi")
    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    /**
     * Deletes the spanned text when its length no longer equals target's length; a span not in the
     * text reports start -1 and is skipped.
     */
    private void removeSpanIfMismatch(Editable text, CharacterStyle span, String target) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        if (start > -1 && end > start && end - start != target.length()) {
            text.delete(start, end);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = getEditableText();
        // Every CharacterStyle except DrawableSpan is removed, so only drawable spans survive an
        // edit.
        CharacterStyle[] targetSpans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        for (CharacterStyle span : targetSpans) {
            if (!(span instanceof DrawableSpan)) {
                s.removeSpan(span);
            }
        }

        // changeStart and changeCount come from the onTextChanged call that ran just before, so
        // only the newly inserted range is processed.
        EmojiManager.getInstance().applyEmojiToEditable(s, changeStart, changeCount, false);
    }


    /**
     * Start and inserted length of the latest edit, written by onTextChanged and read by
     * afterTextChanged.
     */
    public int changeStart;
    public int changeCount;


    /**
     * Replaces the current selection, or inserts at the cursor when nothing is selected; the
     * watcher callbacks then run on the new text.
     */
    public void insertText(String text) {
        // insert text to et
        getEditableText().replace(getSelectionStart(), getSelectionEnd(), text);

    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // do not let cursor stay in the middle of a span
        Editable text = super.getEditableText();

        CharacterStyle[] spans = text.getSpans(0, text.length(), CharacterStyle.class);

        int newStart = selStart;
        int newEnd = selEnd;
        for (CharacterStyle span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Example: a span over 10 to 14 has mid 12; a cursor at 13 moves to 14, one at 11 or
            // 12 moves to 10. A position on a span edge is left alone.
            int mid = start + (end - start) / 2;
            if (newStart < end && newStart > start) {
                if (newStart > mid)
                    newStart = end;
                else
                    newStart = start;
            }
            if (newEnd < end && newEnd > start) {
                if (newEnd > mid)
                    newEnd = end;
                else
                    newEnd = start;
            }
        }
        // setSelection fires this method again; that pass finds both ends already on span edges
        // and changes nothing.
        if (newStart != selStart || newEnd != selEnd)
            setSelection(newStart, newEnd);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    /**
     * Stored so getTrimmedTextOrWarn can call it directly; setOnTouchListener both keeps it here
     * and registers it.
     */
    public OnTouchListener touchListener;


    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
        super.setOnTouchListener(l);
    }

    /**
     * Returns the trimmed text either way, an empty string when there was only whitespace.
     */
    public String getTrimmedTextOrWarn(String toastContent) {
        Editable editable = getEditableText();
        String editTextStr = new StringBuilder(editable.toString()).toString().trim();
        if (!TextUtils.isEmpty(editTextStr)) {
            if (touchListener != null) {
                // The listener receives a null MotionEvent, so it must cope with null.
                touchListener.onTouch(this, null);
            }
        } else {
            ToastUtil.getInstance().showMessage(toastContent);
        }
        return editTextStr;
    }


}
