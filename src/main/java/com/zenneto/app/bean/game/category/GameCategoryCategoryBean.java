/*
 * A plain data holder for one category-screen entry: tag id and name, icon, game name and count,
 * plus a prebuilt SpannableStringBuilder.
 */
package com.zenneto.app.bean.game.category;

import android.text.SpannableStringBuilder;

import com.zenneto.app.bean.BaseBean;

/**
 * 描述: 分类主体分类数据
 *
 */
public class GameCategoryCategoryBean extends BaseBean {


    public SpannableStringBuilder mBuilder;
    public int gameCount;
    public String gameName;
    public String icon = "";
    public int tagId;
    public String tagName;
}
