/*
 * Groups a message, the reply content and a user's info, with no behaviour.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.user.UserInfoBean;

/**
 * 类描述: 官方回复通知, 官方评论的回复通知
 */

public class SystemMsgBean {
    public MsgBean msgBean;
    public String toReplyContent;
    public UserInfoBean userInfo;
}
