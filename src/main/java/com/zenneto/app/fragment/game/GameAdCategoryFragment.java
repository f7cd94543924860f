/*
 * Game list that only adds its page name; the list behaviour comes from GameListFragment.
 */
package com.zenneto.app.fragment.game;

import app.common.service.report.send.GameSubIdPage;

public class GameAdCategoryFragment
		extends GameListFragment<GameSubIdPage> {
	@Override
	public String getPageName() {
		return "GameAdCategoryFragment";
	}
}
