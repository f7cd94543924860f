package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserAuthBean;

// 校验身份证号信息请求 / Check for valid ID number request

public class CheckIdCardRequest extends BeanRequest<UserAuthBean> {
    /**
     * Each setter only stores its argument in params; nothing is checked or trimmed here.
     */
    public void setIdCard(String idCard) { // 设置身份证号
        params.idCard = idCard;
    }

    public void setRealName(String realName) { // 设置真实姓名
        params.realName = realName;
    }

    @Override
    public String getPath() {// 获取路径
        return "realNameAuth/info/checkIdCard";
    }
}
