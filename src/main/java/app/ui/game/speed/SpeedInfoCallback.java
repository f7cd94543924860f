/*
 * Paged list view typed to GameInfoAndTagBean that adds no members.
 */
package app.ui.game.speed;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public interface SpeedInfoCallback extends PagedListView<GameInfoAndTagBean> {

}
