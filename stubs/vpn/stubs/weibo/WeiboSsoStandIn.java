package stubs.weibo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the exchange of the Weibo SDK's SSO class (com.weibo.ssosdk.WeiboSsoSdk) with
 * Weibo's visitor server, which can't be had on the test host: registering the Weibo app asks it
 * for a visitor id in the background. Robolectric sends the class's updateInfo here once the
 * package is instrumented and this class is a registered shadow; it does nothing, so no request
 * leaves the machine.
 */
@Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
public class WeiboSsoStandIn {

    @Implementation
    protected void updateInfo(String data, int type) {
    }
}
