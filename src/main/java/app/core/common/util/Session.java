package app.core.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks on what the user types into the login and binding forms.
 */
public class Session {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone.trim()).matches();
    }
}
