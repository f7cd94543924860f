/*
 * Pager view model that adds one operation: selecting a category by its int id.
 */
package com.zenneto.app.model.game.category;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameCategoryNewPagerModel extends IViewPagerModel {

    /**
     * 选取分类
     *
     * @param id 分类id
     */
    void selectCategory(int id);

}
