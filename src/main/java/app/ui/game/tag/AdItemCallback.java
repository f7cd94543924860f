/*
 * Paged list view of AdItemBean entries with no added methods.
 */
package app.ui.game.tag;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.ad.AdItemBean;

public interface AdItemCallback extends PagedListView<AdItemBean> {

}
