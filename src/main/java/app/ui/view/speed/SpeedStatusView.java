/*
 * Base view that also receives speed status switch notifications.
 */
package app.ui.view.speed;

import app.ui.view.BaseView;

import com.ss.android.listener.OnSwitchSpeedStatusListener;

public interface SpeedStatusView extends BaseView, OnSwitchSpeedStatusListener
{

}
