/*
 * Builds a profile update from up to five string fields; each setter writes one field of params,
 * and needsToken returns true.
 */
package app.user;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.user.UserInfoBean;

// 更新个人资料信息请求 / Update personal profile information request

public class UpdateProfileRequest extends BeanRequest<UserInfoBean> {
    /**
     * Setters are independent and may be called in any order; skipping one leaves that field
     * untouched.
     */
    public void setNickName(String nickName) { // 设置昵称
        params.nickName = nickName;
    }

    public void setSex(String sex) { // 设置性别
        params.sex = sex;
    }

    public void setSignature(String signature) { // 设置签名
        params.signature = signature;
    }

    public void setArea(String area) { // 设置地区
        params.area = area;
    }

    public void setHeadIcon(String headIcon) { // 设置头像
        params.headIcon = headIcon;
    }

    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() {// 获取路径
        return "user/updateProfile";
    }
}
