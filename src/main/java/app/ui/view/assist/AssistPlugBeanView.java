/*
 * Paged list view contract whose items are BaseBean objects, adding no members.
 */
package app.ui.view.assist;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.BaseBean;

public interface AssistPlugBeanView extends PagedListView<BaseBean>
{

}
