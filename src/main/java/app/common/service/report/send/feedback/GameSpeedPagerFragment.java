/*
 * A pager fragment bound to GameSpeedPagerModel, adding nothing to PagerFragment.
 */
package app.common.service.report.send.feedback;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.game.speed.GameSpeedPagerModel;

public class GameSpeedPagerFragment extends PagerFragment<GameSpeedPagerModel> {
}
