/*
 * Makes the last character of a one-decimal number a different size, for example the digit after
 * the decimal point. The size is stored in dp and converted to pixels each time the span is drawn.
 */
package app.common.service.text;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class TextSizeSpan extends CharacterStyle {

    public float textSize;

    public static CharSequence buildDecimalText(float decimal, float textSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text = String.format("%.1f", decimal);
        ssb.append(text);
        // String.format rounds to one decimal: 3.14 becomes "3.1", start is 2, and only "1" is
        // resized.
        int start = text.length() - 1;
        TextSizeSpan sizeSpan = new TextSizeSpan();
        sizeSpan.textSize = textSize;
        ViewUtils.setSpan(ssb, sizeSpan, start, start + 1);
        return ssb;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The stored value is in dp and is converted through the shared DisplayHelper each time
        // the span is drawn.
        float size = DisplayHelper.getInstance().dpToPxCached(this.textSize);
        ds.setTextSize(size);
    }


}
