/*
 * Pager view model with paired success and failure callbacks for the category request. Each
 * callback receives the response wrapping a list of GameCategoryBean.
 */
package com.zenneto.app.model.game.category;

import com.zenneto.app.bean.game.category.GameCategoryBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.pager.IViewPagerModel;

import java.util.List;

public interface GameCategoryPagerModel extends IViewPagerModel {

    /**
     * 获取分类成功
     */
    void onCategorySuccess(EntityResponseBean<List<GameCategoryBean>> entityResponseBean);

    /**
     * 获取分类失败
     */
    void onCategoryFailure(EntityResponseBean<List<GameCategoryBean>> entityResponseBean);

}
