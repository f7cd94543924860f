/*
 * Pager view model declaring nothing beyond the shared pager contract.
 */
package com.zenneto.app.model.home;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface HomeGameRankingModel extends IViewPagerModel {

}
