/*
 * A phone field that regroups digits as 3-4-4 with spaces while typing and marks itself selected
 * when the number does not start with 1.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

public class PhoneInputView extends NormalInputView {
    public PhoneInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.S6, 0, 0, 0);
        // 13 allows eleven digits plus the two inserted spaces.
        InputFilter[] filters = {new InputFilter.LengthFilter(13)};
        setFilters(filters);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setHint(R.string.v2);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            String number = s.toString().replace(" ", "");

            // Replacing s below calls this method again; that pass matches lastText and only
            // updates the selected state, which ends the recursion.
            if (s.toString().equalsIgnoreCase(lastText)) {
                boolean valid = number.startsWith("1");
                setSelected(!valid);


            } else {

                // Built from the end: 13812345678 gives " 5678", then " 1234 5678", then 138 1234
                // 5678.
                StringBuilder formatNumber = new StringBuilder();

                if (number.length() > 7) {
                    formatNumber.append(number.substring(7));
                    formatNumber.insert(0, " ");
                    number = number.substring(0, 7);
                }
                if (number.length() > 3) {
                    formatNumber.insert(0, number.substring(3, number.length()));
                    formatNumber.insert(0, " ");
                    number = number.substring(0, 3);
                }
                formatNumber.insert(0, number.subSequence(0, number.length()));

                lastText = formatNumber.toString();
                s.replace(0, s.length(), formatNumber.toString());
            }
        }

    }

    //获取去掉空格的手机号
    public String getPhoneNumber() {
        return getText().toString().replace(" ", "");
    }
}
