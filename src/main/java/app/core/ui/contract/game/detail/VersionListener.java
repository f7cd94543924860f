/*
 * Paged list view of VersionInfo items that adds no methods of its own.
 */
package app.core.ui.contract.game.detail;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.VersionInfo;

public interface VersionListener extends PagedListView<VersionInfo> {

}
