/*
 * A pager page typed on GameManagerPagerModel that adds nothing to PagerFragment.
 */
package app.common.service.report.page;

import com.zenneto.app.model.manager.GameManagerPagerModel;

import app.ui.base.pager.PagerFragment;

public class GameManagerModel extends PagerFragment<GameManagerPagerModel> {

}
