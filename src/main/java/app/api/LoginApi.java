/*
 * Holds login action names and one SMS path as constants; unlike the register/ path, the six
 * DO_LOGIN_* values are bare names with no slash or prefix.
 */
package app.api;

public class LoginApi {

    public static final String DO_LOGIN_BY_QQ_DIRECTLY = "doLoginByQQDirectly";
    public static final String DO_LOGIN_BY_WECHAT_DIRECTLY = "doLoginByWechatDirectly";
    public static final String DO_LOGIN_BY_HUAWEI_DIRECTLY = "doLoginByHuaweiDirectly";
    public static final String DO_LOGIN_BY_CODE = "doLoginByCode";
    public static final String DO_LOGIN_BY_PWD = "doLoginByPwd";
    public static final String DO_LOGIN_BY_TOKEN = "doLoginByToken";

    /*发送注册短信*/
    public static final String SEND_REGISTER_SMS = "register/sendRegisterSms";


}
