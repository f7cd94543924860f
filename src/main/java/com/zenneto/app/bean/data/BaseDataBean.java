package com.zenneto.app.bean.data;

/**
 * Description: Fragment数据抽象基类
 */
public class BaseDataBean {

}
