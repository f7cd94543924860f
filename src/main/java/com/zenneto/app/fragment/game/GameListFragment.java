/*
 * Base recycler list of GameInfoAndTagBean items. Its adapter is configured from overridable hooks
 * plus four presenter strings, so subclasses change the look only by overriding the hooks.
 */
package com.zenneto.app.fragment.game;

import app.common.service.report.send.GameInfoPage;
import app.ui.game.GameInfoCallback;

import com.zenneto.app.adapter.game.GameItemHorizontalAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public abstract class GameListFragment<Presenter extends GameInfoPage>
		extends RecycleFragment<Presenter, GameInfoAndTagBean>
		implements GameInfoCallback {

	public int getSpanCount() { return 0; }

	public int getItemDecoration() { return 0; }

	@Override
	public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
		// Hooks pair with setters as written: isShowDivider sets dev recommend, isShowPrice sets
		// version info, isShowTag sets rank, getItemDecoration sets rank offset, isGridLayout sets
		// ellipsis, and getSpanCount sets the background resource.
		return new GameItemHorizontalAdapter()
				.setShowDevRecommend(isShowDivider())
				.setShowVersionInfo(isShowPrice())
				.setShowRank(isShowTag())
				.setRankOffset(getItemDecoration())
				.setShowEllipsis(isGridLayout())
				.setBackgroundRes(getSpanCount())
				.setFragment(this)
				.setStatHelper(this)
				.setTexts(
						presenter.getEventId(), presenter.getAccountToken(),
						presenter.getAccountName(), presenter.getEventName());
	}

	public boolean isGridLayout() { return false; }

	/**
	 * Game info callbacks are ignored here.
	 */
	@Override
	public void onGameInfo(GameInfoAndTagBean gameInfo) { }

	public boolean isShowDivider() { return true; }

	public boolean isShowTag() { return false; }

	public boolean isShowPrice() { return false; }
}
