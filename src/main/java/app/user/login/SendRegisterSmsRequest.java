/*
 * Asks register/sendRegisterSms to send a verification SMS to a phone; the int type goes into
 * params unchanged.
 */
package app.user.login;

import app.common.service.net.response.BeanRequest;

/**
 * 短信验证码 Request
 */
public class SendRegisterSmsRequest extends BeanRequest<String> {

    public SendRegisterSmsRequest() {
        super();
    }

    @Override
    public String getPath() {
        return "register/sendRegisterSms";
    }

    public void setPhone(String phone) {
        params.phone = phone;
    }

    public void setType(int type) {
        params.type = type;
    }
}
