/*
 * Plain data holder; the wrapper fields and createTime stay null until set.
 */
package com.zenneto.app.bean.settings;

import java.util.Date;

public class QqGroup {
    public Long id;
    public String key;
    public String title;
    public String groupNumber;
    public String icon;
    public String description;
    public Long ordering;
    public Long status;
    public Date createTime;
}
