/*
 * Pager view model that declares no members beyond the shared pager contract.
 */
package com.zenneto.app.model.game.category;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameTagCategoryTypePagerModel extends IViewPagerModel {

}
