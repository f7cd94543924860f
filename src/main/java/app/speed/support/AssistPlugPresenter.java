/*
 * A paged list of assist plug items whose callback type, bounded by AssistPlugItemCallback, is
 * chosen by users.
 */
package app.speed.support;

import app.ui.game.home.AssistPlugItemCallback;
import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

public class AssistPlugPresenter<IModel extends AssistPlugItemCallback> extends PagedListFragment<IModel, AssistPlugItemBean> {

}
