package app.core.trade.pay;

import android.app.Activity;

/**
 * Stands in for the Alipay payment wrapper (the Alipay SDK is not served): no payment and no
 * contract signing is ever made, so every order answers unpaid on the main thread.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void payByAlipay(Activity activity, String orderInfo, PayResultCallback callback) {
        activity.runOnUiThread(() -> callback.onResult(false));
    }

    public void signAlipayContract(Activity activity, String orderInfo, PayResultCallback callback) {
        activity.runOnUiThread(() -> callback.onResult(false));
    }
}
