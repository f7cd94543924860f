/*
 * Paged list of BaseBean that also implements the callback nested in
 * GameAssistPlugSearchMoreHolder, so one object serves as both the list view and that holder's
 * callback.
 */
package app.ui.game.search;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.adapter.holder.game.GameAssistPlugSearchMoreHolder;
import com.zenneto.app.bean.BaseBean;

public interface AssistPlugSearchMoreCallback extends PagedListView<BaseBean>, GameAssistPlugSearchMoreHolder.GameAssistPlugSearchMoreCallback {
}
