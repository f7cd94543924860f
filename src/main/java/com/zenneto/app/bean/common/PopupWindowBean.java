/*
 * Holds a home popup's title, an invocation type, and content whose meaning, URL or recharge
 * parameters, depends on that type.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.BaseBean;

/**
 * 类描述：首页弹框配置信息
 */

public class PopupWindowBean extends BaseBean {

    //充值弹框SDK调用方式
    public final static int TYPE_RECHARGE_SINGLE = 1;

    //充值弹框网页链接调用方式
    public final static int TYPE_RECHARGE_MONTH = 2;

    public int type;          //调用方式类型
    public String title;      //标题
    public String content;    //url地址或者充值参数

}
