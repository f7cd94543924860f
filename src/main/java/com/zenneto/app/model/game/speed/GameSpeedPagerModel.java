/*
 * Pager view model with no members beyond the shared pager contract.
 */
package com.zenneto.app.model.game.speed;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameSpeedPagerModel extends IViewPagerModel {

}
