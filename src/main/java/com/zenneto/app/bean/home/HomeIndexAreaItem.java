package com.zenneto.app.bean.home;

import com.zenneto.app.bean.BaseBean;

/**
 * 首页区域条目: one cell of a home area. jumpType takes the GameHelperItemBean TYPE_ values, and
 * foreignId is the id of what the cell opens (game, tool, article or tag).
 */
public class HomeIndexAreaItem extends BaseBean {

    public int id;
    public int jumpType;
    public int foreignId;
    public String foreignName;
    public String title;
    public String subTitle;
    public String img;
    public String url;
}
