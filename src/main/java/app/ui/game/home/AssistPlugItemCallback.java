/*
 * Paged list view typed to AssistPlugItemBean, with no added methods.
 */
package app.ui.game.home;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

public interface AssistPlugItemCallback extends PagedListView<AssistPlugItemBean> {
}
