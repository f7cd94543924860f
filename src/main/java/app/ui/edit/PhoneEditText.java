/*
 * Phone-number field that regroups its characters with spaces as the user types. The 13-character
 * cap counts the spaces too, so 11 digits plus 2 spaces fill it.
 */
package app.ui.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

public class PhoneEditText extends WatchedEditText {

    public PhoneEditText(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        this.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }

        // Stripping spaces lets regrouping start from bare characters, whatever grouping the text
        // had.
        final String source = s.toString().replace(" ", "");

        // Regroup the digits as "xxx xxxx xxxx" unless this is the text we just wrote
        if (!s.toString().equalsIgnoreCase(previousText)) {

            StringBuilder sb   = new StringBuilder();

            // Builds from the tail: "13812345678" becomes " 5678", then " 1234 5678", then "138
            // 1234 5678". Four characters, "1381", give "138 1".
            if (source.length() > 7) {
                sb.append(source.substring(7));
                sb.insert(0, " ");
            }

            String tmp = source;

            if (source.length() > 7) {
                tmp = tmp.substring(0, 7);
            }

            if (source.length() > 3) {
                sb.insert(0, tmp.substring(3, tmp.length()));
                sb.insert(0, " ");
                tmp = tmp.substring(0, 3);
            }

            sb.insert(0, tmp.subSequence(0, tmp.length()));

            // Recorded before replace, because replace fires this watcher again; the nested call
            // then matches its own text and skips rewriting.
            previousText = sb.toString();

            s.replace(0, s.length(), sb.toString());

        } else {
            // Reached only for text this method wrote; the view is selected when the digits do not
            // start with "1".
            setSelected(!source.startsWith("1"));
        }
    }

    //去掉空格分隔符
    public String getDigits()
    {
        return getText().toString().replace(" ", "");
    }
}
