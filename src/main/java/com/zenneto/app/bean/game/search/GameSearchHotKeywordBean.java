/*
 * Plain data holder for a hot search keyword, with -1 and empty-string defaults until JSON fills
 * it.
 */
package com.zenneto.app.bean.game.search;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;

public class GameSearchHotKeywordBean extends BaseBean {
    public int id = -1;
    /**
     * The name is also filled from a JSON key called gameName.
     */
    @JSONField(alternateNames = {"gameName"})
    public String name = "";
    public String tagName = "";
    public int ordering = -1;
}
