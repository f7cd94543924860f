/*
 * Paged list view typed to AssistPlugCategoryItemBean; it declares nothing beyond the inherited
 * contract.
 */
package app.ui.game.home;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;

public interface AssistPlugCategoryCallback extends PagedListView<AssistPlugCategoryItemBean> {
}
