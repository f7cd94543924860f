/*
 * A paged list of game info and tag items that returns 0 as its layout resource.
 */
package app.common.service.report.send.feedback;

import app.ui.base.pager.PagedListFragment;
import app.ui.game.speed.SpeedInfoCallback;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameInfoTagPage extends PagedListFragment<SpeedInfoCallback, GameInfoAndTagBean> {

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
