/*
 * VPN helpers whose isEnabled always returns false and whose logEvent does nothing with its
 * arguments.
 */
package app.vpn.util;

/**
 * vpn 工具类
 *
 */
public class VpnUtils {

    public  static final String APP_TAG                      = "new";


    public static boolean isEnabled(){
        return false;
    }

    public static void logEvent(String eventObject, String eventMethod) {
    }
}
