/*
 * Paged list view of MsgBean items that declares no members.
 */
package app.ui.list;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.common.MsgBean;

public interface MessageListCallback extends PagedListView<MsgBean> {

}
