/*
 * Detail view that combines BaseView with action, user info and ValueCallback2 listeners, plus an
 * error display and a refresh hook.
 */
package app.ui.list;

import app.callback.ActionListener;
import app.callback.UserInfoListener;
import app.callback.ValueCallback2;
import app.ui.view.BaseView;

public interface GameDetailCallback extends BaseView , ActionListener, UserInfoListener, ValueCallback2 {
    void showError(String msg);

    void refreshDetail();
}
