/*
 * Adds two dialog hooks to BaseView: dismissDialog2, and show with a cancel flag and a message.
 */
package app.ui.list;

import app.ui.view.BaseView;

public interface DialogCallback extends BaseView {
    void dismissDialog2();

    void showDialog(boolean cancelAble, String msg);
}
