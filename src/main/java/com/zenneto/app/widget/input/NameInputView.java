/*
 * A name field capped at 30 characters whose checkName toasts and returns false for empty text or
 * text that is not CJK ideographs.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

import com.zenneto.app.R;

public class NameInputView extends NormalInputView {
    public NameInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHint(R.string.t2);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    public String getName() {
        return getEditableText().toString().trim();
    }

    public boolean checkName() {
        String name = getName();
        boolean result;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().showMessage(getContext().getResources().getString(R.string.ne));
            result = false;
        } else {

            // If a middle dot, bullet or full stop appears, the name must be ideograph runs joined
            // by single separators, so 阿·布 passes but ·阿 and 阿··布 fail; otherwise only ideographs
            // from U+4E00 to U+9FA5 are allowed.
            boolean isStar = name.contains("·") || name.contains("•") || name.contains(".");
            if (isStar) {
                result = name.matches("^[\\u4e00-\\u9fa5]+([·•.][\\u4e00-\\u9fa5]+)+$");
            } else {
                result = name.matches("^[\\u4e00-\\u9fa5]+$");
            }

            if (!result) {
                ToastUtil.getInstance().showMessage(getContext().getResources().getString(R.string.Ce));
            }
        }

        return result;
    }


}
