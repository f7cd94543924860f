package app.ui.game;

import app.callback.loop.GameInfoReceiver;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * 游戏
 */
public interface GameInfoCallback extends PagedListView<GameInfoAndTagBean>, GameInfoReceiver {

}
