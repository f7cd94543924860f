/*
 * Base view that also receives slide switch state changes and can show an empty state.
 */
package app.ui.view.face;

import app.common.service.ui.dialog.SlideSwitchView;
import app.ui.view.BaseView;

public interface ControlView extends BaseView, SlideSwitchView.OnStateChangeListener
{
    /**
     * 数据为空
     */
    void showEmpty();
}
