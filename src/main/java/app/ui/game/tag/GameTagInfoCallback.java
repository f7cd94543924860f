/*
 * Paged list view typed to GameInfoAndTagBean, with no members of its own.
 */
package app.ui.game.tag;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public interface GameTagInfoCallback extends PagedListView<GameInfoAndTagBean> {
}
