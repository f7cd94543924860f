/*
 * Extends BaseView with a single added hook that receives the list of detail report types to
 * display.
 */
package app.ui.game;

import app.ui.view.BaseView;

import com.zenneto.app.bean.game.DetailReportTypeBean;

import java.util.List;

public interface GameReportCallback extends BaseView {
    void showReportTypes(List<DetailReportTypeBean> list);
}
