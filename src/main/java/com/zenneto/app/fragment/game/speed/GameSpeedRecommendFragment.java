/*
 * Lists game recommendations in a recycler whose adapter uses this fragment as its host, and
 * serves as a speed-account callback with a fixed name and token. Setting a token passes it to the
 * presenter's filterByType, so the token a caller supplies decides which entries are shown.
 * "game_recommend" is reported as the event id.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.adapter.game.GameSpeedRecommendAdapter;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import app.common.service.report.send.feedback.SpeedRecommendModel;
import app.ui.game.speed.SpeedAccountCallback;

public class GameSpeedRecommendFragment extends RecycleFragment<SpeedRecommendModel, BaseBean>
		implements SpeedAccountCallback {

	@Override
	public BaseViewAdapter<BaseBean> createAdapter() {
		return new GameSpeedRecommendAdapter().setHost(this);
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		// Removes the row divider and its spacing.
		recyclerView.setHorizontalDivider(null);
		recyclerView.applyDividerSizeDp(0.0F);
	}

	@Override
	public String getAccountName() {
		return "游戏推荐";
	}

	@Override
	public String getAccountToken() {
		return "游戏推荐";
	}

	@Override
	public void setAccountToken(String token) {
		presenter.filterByType(token);
	}

	@Override
	public String getPageName() {
		return "GameSpeedRecommendFragment";
	}

	@Override
	public String getEventId() {
		return "game_recommend";
	}

}
