/*
 * Declares a payment-result callback, a name constant, and the success (200) and failure (201)
 * codes.
 */
package com.zenneto.app.js;

public interface WxPayJs {

    String NAME = "weixinPayListener";

    int RESULT_CODE_SUCCESS = 200;

    int RESULT_CODE_FAIL = 201;

    /**
     * 微信支付结果
     * <p>
     * code 支付结果码
     */
    void onPayResult(int code);

}
