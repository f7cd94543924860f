/*
 * A paged list of assist plug category items that adds no behaviour to PagedListFragment.
 */
package app.speed.support;

import app.ui.game.home.AssistPlugCategoryCallback;
import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;

public class AssistPlugCategoryPresenter extends PagedListFragment<AssistPlugCategoryCallback, AssistPlugCategoryItemBean> {

}
