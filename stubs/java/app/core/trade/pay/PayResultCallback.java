package app.core.trade.pay;

/**
 * Stands in for the Alipay payment wrapper's result callback: true when the payment or the
 * contract signing went through.
 */
public interface PayResultCallback {
    void onResult(boolean result);
}
