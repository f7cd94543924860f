/*
 * Shared base for the game list pages: a paged list of GameInfoAndTagBean items whose model type
 * must implement GameInfoCallback.
 */
package app.common.service.report.send;

import app.ui.base.pager.PagedListFragment;
import app.ui.game.GameInfoCallback;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameInfoPage<IModel extends GameInfoCallback> 
    extends PagedListFragment<IModel, GameInfoAndTagBean>{
  
}
