/*
 * Paged ApkInfoBean list that also reacts to letter changes from CustomLetterView and to app
 * install events.
 */
package app.ui.list;

import app.callback.AppInstallListener;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.text.CustomLetterView;

public interface ApkInfoCallback extends PagedListView<ApkInfoBean>, CustomLetterView.LetterChangeListener, AppInstallListener {
}
