/*
 * Game list whose toolbar is reset and given no title start padding once the base view is ready.
 */
package com.zenneto.app.fragment.game;

import android.view.View;

import app.common.service.report.send.GameCodePage;
import app.common.service.ui.dialog.ToolbarScrollHelper;

public class GameAreaListFragment
		extends GameListFragment<GameCodePage> {

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		ToolbarScrollHelper.resetLayout(actionToolbar);
		actionToolbar.setTitleStartPadding(0);
	}

	@Override
	public String getPageName() {
		return "GameAreaListFragment";
	}
}
