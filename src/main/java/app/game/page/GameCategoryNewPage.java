/*
 * Pager fragment bound to GameCategoryNewPagerModel, adding nothing to PagerFragment.
 */
package app.game.page;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.game.category.GameCategoryNewPagerModel;

public class GameCategoryNewPage extends PagerFragment<GameCategoryNewPagerModel>{
}
