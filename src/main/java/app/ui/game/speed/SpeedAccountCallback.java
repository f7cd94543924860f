/*
 * Paged BaseBean list whose view also supplies the account name, token and event id, and accepts a
 * replacement token.
 */
package app.ui.game.speed;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.BaseBean;

public interface SpeedAccountCallback extends PagedListView<BaseBean> {

    String getAccountName();

    String getAccountToken();

    void setAccountToken(String accountToken);

    String getEventId();
}
