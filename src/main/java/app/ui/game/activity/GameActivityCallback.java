/*
 * Paged list view whose rows are ActivityBean, with no methods of its own.
 */
package app.ui.game.activity;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.activity.ActivityBean;

public interface GameActivityCallback extends PagedListView<ActivityBean> {
}
