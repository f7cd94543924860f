/*
 * Attaches click listeners to the two choice buttons in a ChoiceOpenDialog's root view. The
 * constructor runs the view, click and extra binding steps in that order.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.R;

public class ChoiceOpenDialogBinder{
	public ChoiceOpenDialogBinder(ChoiceOpenDialog host, View rootView) {
			bindViews(host, rootView);
			bindClickListeners(host, rootView);
			bindExtras(host, rootView);
    }

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindViews(ChoiceOpenDialog host, View rootView) {
	}

	private void bindClickListeners(ChoiceOpenDialog host, View rootView) {
		// Each listener keeps this binder and the host dialog and forwards a tap to the host's
		// matching click method.
		rootView.findViewById(R.id.dlg_choice_open_normal).setOnClickListener(new ChoiceNormalClickListener(this, host));
		rootView.findViewById(R.id.dlg_choice_open_speed).setOnClickListener(new ChoiceSpeedClickListener(this, host));
	}

	/**
	* @param host 目标对象
	* @param rootView 根视图
	*/
	private void bindExtras(ChoiceOpenDialog host, View rootView) {
	}
}
