/*
 * Paged list of ApkInfoBean that also listens for app install events through AppInstallListener.
 */
package app.ui.game.speed;

import app.callback.AppInstallListener;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.common.ApkInfoBean;

public interface ApkInfoSpeedCallback extends PagedListView<ApkInfoBean>, AppInstallListener {
}
