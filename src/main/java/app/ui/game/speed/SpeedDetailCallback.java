package app.ui.game.speed;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * 详情
 */

public interface SpeedDetailCallback extends PagedListView<GameInfoAndTagBean> {
}
