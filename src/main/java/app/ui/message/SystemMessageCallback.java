/*
 * Paged list view of SystemMsgBean items that declares no members.
 */
package app.ui.message;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.common.SystemMsgBean;

public interface SystemMessageCallback extends PagedListView<SystemMsgBean> {

}
