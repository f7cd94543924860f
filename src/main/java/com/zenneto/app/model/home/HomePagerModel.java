/*
 * Pager view model that adds no members to the shared pager contract.
 */
package com.zenneto.app.model.home;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface HomePagerModel extends IViewPagerModel {

}
