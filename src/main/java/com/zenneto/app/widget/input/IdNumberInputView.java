/*
 * An input field for identity numbers, plus static checks. A 15-character all-digit form or an
 * 18-character form whose first 17 characters are digits is accepted when its two-digit prefix is
 * listed and it holds a real birth date, and the 18-character form must also end in the right
 * check character. That character comes from toIntArray, weightedSum and checkDigit in that order.
 * convert15To18 widens the two-digit year to four and appends a computed check character, and
 * checkInput runs the checks on the trimmed text and toasts on failure.
 */
package com.zenneto.app.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

import com.zenneto.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class IdNumberInputView extends NormalInputView {
    public IdNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHint(R.string.r2);
        // The password variation masks the typed characters; the filter caps input at 18.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    public static boolean isDigits(String str) {
        // The pattern also matches the empty string, so callers check the length first.
        return str.matches("^[0-9]*$");
    }

    public static String convert15To18(String idCard) {
        if (idCard == null)
            return null;

        if (idCard.length() != 15) {
            return null;
        }

        if (!isDigits(idCard)) {
            return null;
        }

        if (!isValidAreaCode(idCard.substring(0, 2)))
            return null;

        // 获取出生年月日
        String birthday = idCard.substring(6, 12);
        Date birthDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        // With the two-digit year start at 1 January 1900, yy 00 to 99 maps to 1900 to 1999, so
        // 850312 parses as 12 March 1985.
        sdf.set2DigitYearStart(new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime());
        try {
            birthDate = sdf.parse(birthday);
            // Formatting the parsed date back and comparing rejects dates that lenient parsing
            // rolled over, such as 850230 becoming 2 March.
            String tmpDate = sdf.format(birthDate);
            if (!tmpDate.equals(birthday))
                return null;
        } catch (ParseException e) {
            return null;
        }

        // 获取出生年(完全表现形式,如：2010)
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);
        String sYear = String.valueOf(calendar.get(Calendar.YEAR));
        // Swaps the two-digit year at positions 6 and 7 for the four-digit one: 110101850312123
        // becomes 11010119850312123, 17 characters.
        String id17 = idCard.substring(0, 6) + sYear + idCard.substring(8);

        // 获取校验位
        String checkCode18 = checkDigit(weightedSum(toIntArray(id17.toCharArray())));

        if (checkCode18 == null)
            return null;

        return id17 + checkCode18;
    }

    public static boolean isValidIdNumber(String id) {
        if (id == null || "".equals(id)) {
            return false;
        } else if (id.length() == 15) {
            return isValid15(id);
        } else if (id.length() == 18) {
            return isValid18(id);
        } else
            return false;
    }

    public static boolean isValid15(String idCard) {
        if (idCard == null)
            return false;

        if (idCard.length() != 15) {
            return false;
        }

        if (!isDigits(idCard)) {
            return false;
        }

        if (!isValidAreaCode(idCard.substring(0, 2)))
            return false;

        // 获取出生年月日
        String birthday = idCard.substring(6, 12);
        Date birthDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        try {
            birthDate = sdf.parse(birthday);
            // The round trip rejects six digits that are not a real date, such as month 13 or day
            // 32.
            String tmpDate = sdf.format(birthDate);
            if (!tmpDate.equals(birthday))
                return false;
        } catch (ParseException e) {
            return false;
        }
        return true;

    }

    /**
     * Maps the sum modulo 11 to the check character: remainders 0 to 10 give 1, 0, x, 9, 8, 7, 6,
     * 5, 4, 3, 2, so a sum of 183 (remainder 7) gives 5.
     */
    public static String checkDigit(int val) {
        String returnStr;
        int remainder = val % 11;
        switch (remainder) {
            case 0:
                returnStr = "1";
                break;
            case 1:
                returnStr = "0";
                break;
            case 2:
                returnStr = "x";
                break;
            case 3:
                returnStr = "9";
                break;
            case 4:
                returnStr = "8";
                break;
            case 5:
                returnStr = "7";
                break;
            case 6:
                returnStr = "6";
                break;
            case 7:
                returnStr = "5";
                break;
            case 8:
                returnStr = "4";
                break;
            case 9:
                returnStr = "3";
                break;
            case 10:
                returnStr = "2";
                break;
            default:
                returnStr = null;
        }
        return returnStr;
    }

    public static boolean isValid18(String id) {
        if (id == null) {
            return false;
        } else if (id.length() != 18) {
            Log.e("IdCardUtils", "身份证位数不正确!");
            return false;
        }

        // Only the first 17 characters must be digits; the last one may be a letter.
        String num17 = id.substring(0, 17);

        if (!isDigits(num17)) {
            return false;
        }

        if (!isValidAreaCode(id.substring(0, 2)))
            return false;

        // 获取出生年月日
        String birthday = id.substring(6, 14);
        Date birthDate;
        // Eight-digit date at positions 6 to 13, round-tripped like the six-digit form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            birthDate = sdf.parse(birthday);
            String tmpDate = sdf.format(birthDate);
            if (!tmpDate.equals(birthday))
                return false;

        } catch (ParseException e) {
            return false;
        }

        String c18 = id.substring(17, 18);

        String expectedCheckCode = checkDigit(weightedSum(toIntArray(num17.toCharArray())));
        if (expectedCheckCode == null)
            return false;

        // equalsIgnoreCase lets X or x match the lowercase x from checkDigit.
        return c18.equalsIgnoreCase(expectedCheckCode);
    }


    /**
     * Linear scan comparing the first two characters with each entry of AREA_CODES.
     */
    public static boolean isValidAreaCode(String areaCode) {
        for (String code : AREA_CODES) {
            if (code.equals(areaCode))
                return true;
        }
        return false;
    }

    public static String[] AREA_CODES = {
            "11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45",
            "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71",
            "81", "82", "91"};

    /**
     * One weight per leading digit; position i is multiplied by WEIGHTS[i].
     */
    public static int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Returns 0 unless given exactly 17 values. The inner loop adds only when j equals i, so the
     * result is the sum of intArray[i] * WEIGHTS[i]; leading digits 1 and 1 add 7 and 9.
     */
    public static int weightedSum(int[] intArray) {
        if (WEIGHTS.length != intArray.length) {
            return 0;
        }

        int result = 0;
        for (int i = 0; i < intArray.length; i++) {
            for (int j = 0; j < WEIGHTS.length; j++) {
                if (i == j) {
                    result += intArray[i] * WEIGHTS[j];
                }
            }
        }
        return result;
    }

    /**
     * Converts each character to its digit value; any non-digit throws NumberFormatException,
     * which callers avoid by checking isDigits first.
     */
    public static int[] toIntArray(char[] charArray) throws NumberFormatException {
        int[] returnI = new int[charArray.length];
        int count = 0;
        for (char ch : charArray) {
            String num = String.valueOf(ch);
            returnI[count++] = Integer.parseInt(num);
        }
        return returnI;
    }

    public boolean checkInput() {

        // Empty text and invalid text show different toasts; both return false.
        String idNumber = getIdNumber();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.getInstance().showMessage(getResources().getString(R.string.ae));
            return false;
        } else if (!isValidIdNumber(idNumber)) {
            ToastUtil.getInstance().showMessage(getContext().getResources().getString(R.string.Be));
            return false;
        }
        return true;
    }

    public String getIdNumber() {
        return getEditableText().toString().trim();
    }

}
