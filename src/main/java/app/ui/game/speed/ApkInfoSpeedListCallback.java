/*
 * Paged ApkInfoBean list view that also implements AppInstallListener and adds no members.
 */
package app.ui.game.speed;

import app.callback.AppInstallListener;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.common.ApkInfoBean;

public interface ApkInfoSpeedListCallback extends PagedListView<ApkInfoBean>, AppInstallListener {
}
