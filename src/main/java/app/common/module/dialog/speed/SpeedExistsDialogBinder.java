/*
 * Assigns the host's content, cancel and confirm text views from the root view, then attaches one
 * listener each to the cancel, close and confirm buttons. The final binding step does nothing.
 */
package app.common.module.dialog.speed;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;

public class SpeedExistsDialogBinder{
	public SpeedExistsDialogBinder(SpeedExistsDialog host, View rootView) {
			bindViews(host, rootView);
			bindClickListeners(host, rootView);
			bindOthers(host, rootView);
    }

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindViews(SpeedExistsDialog host, View rootView) {
		// These three fields are the ones SpeedExistsDialog.onBindView writes its texts into.
		host.contentText = (TextView) rootView.findViewById(R.id.tv_content);
		host.cancelButton = (TextView) rootView.findViewById(R.id.dlg_speed_exists_cancel);
		host.sureButton = (TextView) rootView.findViewById(R.id.dlg_speed_exists_sure);
	}

	private void bindClickListeners(SpeedExistsDialog host, View rootView) {
		rootView.findViewById(R.id.dlg_speed_exists_cancel).setOnClickListener(new SpeedExistsCancelClickListener(this, host));
		// Close gets its own listener class, but that listener ends in the same onCancelClick as
		// cancel.
		rootView.findViewById(R.id.dlg_speed_exists_close).setOnClickListener(new SpeedExistsCloseClickListener(this, host));
		rootView.findViewById(R.id.dlg_speed_exists_sure).setOnClickListener(new SpeedExistsSureClickListener(this, host));
	}

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindOthers(SpeedExistsDialog host, View rootView) {
	}
}
