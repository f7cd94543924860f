/*
 * Paged list view whose items are SwitchSpeedItemBean, with no extra members.
 */
package app.ui.view.speed;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

public interface SwitchSpeedView extends PagedListView<SwitchSpeedItemBean>
{

}
