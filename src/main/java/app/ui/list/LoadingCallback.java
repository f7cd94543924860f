/*
 * Adds hideLoading2 and a toast hook that takes text to BaseView.
 */
package app.ui.list;

import app.ui.view.BaseView;

public interface LoadingCallback extends BaseView {

    void hideLoading2();

    void showToast(String text);

}
