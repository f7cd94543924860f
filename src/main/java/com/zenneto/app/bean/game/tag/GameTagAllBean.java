package com.zenneto.app.bean.game.tag;

import com.zenneto.app.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签分类: one category of the all-tags page with the tags under it. Serializable because the
 * list travels inside a serialized EntityResponseBean.
 */
public class GameTagAllBean extends BaseBean implements Serializable {

    public int id;
    public String name;
    public String icon;
    public String unSelectedIcon;
    public List<GameTagInfo> tagList = new ArrayList<>();

    /**
     * A copy sharing the tag list, so the same category can sit in two rows with different view
     * types.
     */
    public static GameTagAllBean newInstance(GameTagAllBean bean) {
        GameTagAllBean copy = new GameTagAllBean();
        copy.id = bean.id;
        copy.name = bean.name;
        copy.icon = bean.icon;
        copy.unSelectedIcon = bean.unSelectedIcon;
        copy.tagList = bean.tagList;
        return copy;
    }
}
