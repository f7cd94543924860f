package com.zenneto.app.bean.game.category;

import com.zenneto.app.bean.BaseBean;

/**
 * 描述: 分类主体标签数据
 *
 */
public class GameCategoryLabelBean extends BaseBean {
}
