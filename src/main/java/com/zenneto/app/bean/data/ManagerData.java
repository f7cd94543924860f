/*
 * Pairs a response with a user info bean and a response with a list of user game reserve entries.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserGameReserveInfo;
import com.zenneto.app.bean.user.UserInfoBean;

import java.util.List;

public class ManagerData extends BaseDataBean {

    public EntityResponseBean<UserInfoBean> mUserInfoBeanBean;
    public EntityResponseBean<List<UserGameReserveInfo>> mUserGameReserveInfoBean;

}
