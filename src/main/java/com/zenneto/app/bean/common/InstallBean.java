/*
 * Pairs a file path with an MD5 string and has no behaviour.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.BaseBean;

public class InstallBean extends BaseBean {
    public String md5;
    public String path;
}
