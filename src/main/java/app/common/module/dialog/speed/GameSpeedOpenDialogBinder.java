/*
 * Sets the host's contentLayout from the root view and then attaches the close-button listener,
 * both from the constructor. The last binding step does nothing.
 */
package app.common.module.dialog.speed;

import android.view.View;
import android.view.ViewGroup;

import com.zenneto.R;

public class GameSpeedOpenDialogBinder{
	public GameSpeedOpenDialogBinder(GameSpeedOpenDialog host, View rootView) {
			bindViews(host, rootView);
			bindCloseClick(host, rootView);
			bindOthers(host, rootView);
    }

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindViews(GameSpeedOpenDialog host, View rootView) {
		// The host's onBindView adds rows to this field, so it has to be assigned before any row
		// is built.
		host.contentLayout = (ViewGroup) rootView.findViewById(R.id.dlg_game_speed_open_content);
	}

	private void bindCloseClick(GameSpeedOpenDialog host, View rootView) {
		rootView.findViewById(R.id.dlg_game_speed_open_close).setOnClickListener(new GameSpeedOpenCloseClickListener(this, host));
	}

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindOthers(GameSpeedOpenDialog host, View rootView) {
	}


}
