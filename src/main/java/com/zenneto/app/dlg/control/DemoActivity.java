/*
 * Presents this activity as a Displayable whose state lives in the shared WindowStateHolder
 * singleton, not in the instance. show launches a fresh instance by intent, and isShowing and the
 * dismiss listener go through the holder, so every instance shares them.
 */
package com.zenneto.app.dlg.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.DismissListener;
import break_.static_.else_.this_.window.WindowStateHolder;

public class DemoActivity extends Activity implements Displayable {

	@Override
	public void dismiss() {
		this.finish();
	}

	@Override
	public String getClassName() {
		return DemoActivity.class.getSimpleName();
	}

	@Override
	public boolean isShowing() {
		// True from onResume until onStop of whichever instance last set the shared flag.
		return WindowStateHolder.getInstance().isPending();
	}

	@Override
	public void setDismissListener(DismissListener listener) {
		WindowStateHolder.getInstance().setDismissListener(listener);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Runs the holder's listener, registered through setDismissListener, before teardown
		// continues.
		WindowStateHolder.getInstance().getDismissListener().onDismiss();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		WindowStateHolder.getInstance().setPending(true);
	}

	@Override
	public void onStop() {
		super.onStop();
		WindowStateHolder.getInstance().setPending(false);
	}

	@Override
	public void show(Activity activity) {
		Intent intent=new Intent(activity, DemoActivity.class);
		activity.startActivity(intent);
	}

}
