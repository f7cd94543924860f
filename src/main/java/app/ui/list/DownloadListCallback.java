/*
 * Paged list view typed to DownloadFileBean, with no added methods.
 */
package app.ui.list;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.network.download.DownloadFileBean;

public interface DownloadListCallback extends PagedListView<DownloadFileBean> {
}
