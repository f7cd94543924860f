/*
 * Validates form input such as passwords, codes, nicknames and archive text. On failure it writes
 * a red error message into the given view, and most checks also force the keyboard open for
 * re-entry. Each check returns true when the input is accepted, and callers use that boolean to
 * stop a submit. The static tint helpers darken a drawable while its view is pressed. The instance
 * is a lazily created singleton with no state.
 */
package app.format;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.InputMethodHelper;
import app.core.common.util.Session;
import app.util.ToastUtil;
import app.util.ViewHelper;

import com.zenneto.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidator {

    public static volatile FormValidator instance;

    public static FormValidator getInstance() {
        if (instance == null) {
            synchronized (FormValidator.class) {
                if (instance == null) {
                    instance = new FormValidator();
                }
            }
        }
        return instance;
    }

    /**
     * When pressed, overlays translucent black (alpha 0x32) with SRC_ATOP so only the drawable's
     * own pixels darken. When not pressed, it clears the filter. A null drawable is ignored.
     */
    public static void tintDrawable(Drawable drawable, boolean pressed) {
        if (drawable == null)
            return;
        if (pressed)
            drawable.setColorFilter(0x32000000, PorterDuff.Mode.SRC_ATOP);
        else
            drawable.clearColorFilter();
    }

    public static void tintImageView(final ImageView imageView) {
        tintDrawable(imageView.getDrawable(), imageView.isPressed());
    }

    /**
     * index follows getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom. An empty slot is
     * null and tintDrawable skips it.
     */
    public static void tintCompoundDrawable(final TextView textView, final int index) {
        tintDrawable(textView.getCompoundDrawables()[index], textView.isPressed());
    }


    public boolean checkPassword(EditText editText) {
        // Counts characters with a minimum of six and no upper limit: "12345" fails and "123456"
        // passes.
        if (editText.length() < 6) {
            showErrorTip(editText, R.string.toast_input_pwd_error);
            InputMethodHelper.getInstance().forceShowKeyboard(editText);
            return false;
        }
        return true;
    }

    public boolean checkVerifyCode(EditText editText) {
        // Requires exactly six characters, so five and seven both fail.
        if (editText.length() != 6) {
            showErrorTip(editText, R.string.toast_input_code_error);
            InputMethodHelper.getInstance().forceShowKeyboard(editText);
            return false;
        }
        return true;
    }

    public boolean checkQq(TextView tv, String qq) {
        return checkQqNumber(tv, qq, false);
    }

    /**
     * isShowToast chooses a toast over the inline message. Null or empty input returns false with
     * no message at all.
     */
    public boolean checkQqNumber(TextView tv, String qq, boolean isShowToast) {
        if (TextUtils.isEmpty(qq)) {
            return false;
        }
        // A first digit of 1 to 9 followed by 4 to 10 digits, which is 5 to 11 digits in all.
        // matches() tests the whole string, so "10001" passes while "01234" and "1234" fail.
        String pattern = "[123456789]\\d{4,10}";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(qq);
        if (!matcher.matches()) {
            if (isShowToast) {
                ToastUtil.getInstance().showResourceText(R.string.toast_input_qq_error);
            } else {
                showErrorTip(tv, R.string.toast_input_qq_error);
            }
            return false;
        }
        return true;
    }

    public boolean checkPhone(TextView tv, String phone) {
        return checkPhoneNumber(tv, phone, false);
    }

    public boolean checkPhoneNumber(TextView editText, String phone, boolean isShowToast) {
        // The phone rules live in Session.isValidPhone. Only the inline path forces the keyboard
        // open; the toast path does not.
        if (!Session.isValidPhone(phone)) {
            if (isShowToast) {
                ToastUtil.getInstance().showResourceText(R.string.toast_input_phone_error);
            } else {
                showErrorTip(editText, R.string.toast_input_phone_error);
                InputMethodHelper.getInstance().forceShowKeyboard(editText);
            }
            return false;
        }
        return true;
    }

    public void showErrorMessage(TextView tv, String msg) {
        ViewHelper.getInstance().applyTextColorUpdate(tv, msg, R.color.color_red);
    }


    public boolean checkArchiveContent(EditText editText) {
        // Needs at least 15 characters, with no upper limit.
        if (editText.length() < 15) {
            showErrorTip(editText, R.string.toast_input_archive_content_error);
            InputMethodHelper.getInstance().forceShowKeyboard(editText);
            return false;
        }
        return true;
    }

    public boolean checkNickName(EditText editText) {
        // Accepts 2 to 15 characters inclusive.
        if (editText.length() < 2 || editText.length() > 15) {
            showErrorTip(editText, R.string.toast_input_nick_name_error);
            InputMethodHelper.getInstance().forceShowKeyboard(editText);
            return false;
        }
        return true;
    }

    public boolean checkArchiveTitle(EditText editText) {
        // Accepts 6 to 16 characters inclusive.
        if (editText.length() < 6 || editText.length() > 16) {
            showErrorTip(editText, R.string.toast_input_archive_title_error);
            InputMethodHelper.getInstance().forceShowKeyboard(editText);
            return false;
        }

        return true;
    }

    public void showErrorTip(TextView textView, int resId) {
        ViewHelper.getInstance().setTextFromResWithColor(textView, resId, R.color.color_red);
    }
}
