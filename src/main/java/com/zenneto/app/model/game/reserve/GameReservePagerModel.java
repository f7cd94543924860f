/*
 * Pager view model that adds nothing to the shared pager contract.
 */
package com.zenneto.app.model.game.reserve;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameReservePagerModel extends IViewPagerModel {

}
