package com.zenneto.app.bean.pay;

/**
 * The order the web page hands to the native pay bridge as JSON.
 */
public class OrderInfoBean {
    public String productId;
}
