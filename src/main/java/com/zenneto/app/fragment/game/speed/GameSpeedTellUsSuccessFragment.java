/*
 * Shows a fixed layout under a toolbar that is reset to its default state, with no data loading of
 * its own.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import app.media.picker.MediaPickerFragment;

public class GameSpeedTellUsSuccessFragment extends TitleFragment<MediaPickerFragment> {

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		actionToolbar.reset();
	}

	@Override
	public int getLayoutId() {
		return R.layout.F2;
	}

	@Override
	public String getPageName() {
		return "GameSpeedTellUsSuccessFragment";
	}
}
