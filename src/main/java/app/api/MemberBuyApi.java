/*
 * Holds one path, for the member buy record order check.
 */
package app.api;

public class MemberBuyApi {

    /**
     * 检查订单
     */
    public static final String CHECK_ORDER = "memberBuyRecord/checkOrder";
}
