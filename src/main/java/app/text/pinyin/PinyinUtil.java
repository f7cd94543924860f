package app.text.pinyin;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Initials for sorting app names into letter groups, with pinyin4j for Chinese characters.
 */
public class PinyinUtil {

    /**
     * The upper-case initial of the first character: a Latin letter as it is, a Chinese character
     * by its pinyin. Anything else (digits, symbols, an empty name) is returned unchanged or as
     * '#', which the caller files under "#".
     */
    public static char getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return '#';
        }
        char first = text.trim().isEmpty() ? '#' : text.trim().charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && !TextUtils.isEmpty(pinyin[0])) {
            first = pinyin[0].charAt(0);
        }
        return Character.toUpperCase(first);
    }
}
