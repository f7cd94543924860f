/*
 * Game list for speed recommendations that keeps GameListFragment's loading and only swaps in its
 * own adapter and removes row dividers.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.adapter.game.GameSpeedRecommendListAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import app.common.service.report.send.feedback.SpeedPagerBase;

public class GameSpeedRecommendListFragment extends GameListFragment<SpeedPagerBase> {

	@Override
	public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
		return new GameSpeedRecommendListAdapter();
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		// Clears the divider and sets its size to zero, so rows touch each other.
		recyclerView.setHorizontalDivider(null);
		recyclerView.applyDividerSizeDp(0.0F);
	}

	@Override
	public String getPageName() {
		return "GameSpeedRecommendListFragment";
	}

}
