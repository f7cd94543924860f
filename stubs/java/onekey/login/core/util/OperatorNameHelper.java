package onekey.login.core.util;

import android.content.Context;

import app.http.keywords.OperatorHelper;

/**
 * Stands in for the one-key login SDK's (Shanyan) carrier display name, used in the privacy line.
 */
public class OperatorNameHelper {
    public static String getOperatorName(Context context) {
        String operator = OperatorHelper.getInstance().getOperator(context);
        if ("CUCC".equals(operator)) {
            return "中国联通";
        } else if ("CTCC".equals(operator)) {
            return "中国电信";
        }
        return "中国移动";
    }
}
