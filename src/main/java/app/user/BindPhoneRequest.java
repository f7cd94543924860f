package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserLoginBean;

// 绑定手机号请求 / Bind the phone number request

public class BindPhoneRequest extends BeanRequest<UserLoginBean> {


    public void setOpenId(String openId) {  // openId
        params.openId = openId;
    }

    public void setPhone(String phone) { // 手机号码 / Mobile number
        params.phone = phone;
    }

    /**
     * Platform is an int code; the values come from the caller, not this class.
     */
    public void setPlatform(int platform) { // 登录平台 / Login platform
        params.platform = platform;
    }


    public void setValidateCode(String validateCode) { // 验证码 / Verification code
        params.validateCode = validateCode;
    }


    public void setInviteCode(String inviteCode) { // 邀请码 / Invitation code
        params.inviteCode = inviteCode;
    }


    /**
     * Token goes in as a parameter here, not through needsToken, which is not overridden.
     */
    public void setToken(String token) { // token
        params.token = token;
    }


    @Override
    public String getPath() { // 获取路径
        return "user/bindPhoneNew";
    }
}
