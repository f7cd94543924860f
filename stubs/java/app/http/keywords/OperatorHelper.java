package app.http.keywords;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stands in for the one-key login SDK's (Shanyan) carrier detection: the SIM operator code gives
 * CMCC, CUCC or CTCC; an unknown or missing SIM counts as CMCC, the SDK's default path.
 */
public class OperatorHelper {
    public static final OperatorHelper instance = new OperatorHelper();

    public static OperatorHelper getInstance() {
        return instance;
    }

    public String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getSimOperator();
        if (code != null) {
            switch (code) {
                case "46001":
                case "46006":
                case "46009":
                    return "CUCC";
                case "46003":
                case "46005":
                case "46011":
                    return "CTCC";
                default:
                    break;
            }
        }
        return "CMCC";
    }
}
