/*
 * Pager view model with no members beyond the shared pager contract.
 */
package com.zenneto.app.model.manager;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameManagerPagerModel extends IViewPagerModel {

}
