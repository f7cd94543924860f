/*
 * Lists app entries for speed feedback and keeps them current as apps are installed or removed.
 * The fragment registers with the app-status dispatcher once presenter data is set up and
 * unregisters in onDestroy. Each install or uninstall event triggers a full onRefresh. The toolbar
 * is reset when the view is ready.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.adapter.game.GameSpeedTellUsAdapter;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import app.common.service.ui.AppStatusDispatcher;
import app.common.service.report.send.feedback.ApkFeedbackModel;
import app.ui.game.speed.ApkInfoSpeedListCallback;

public class GameSpeedTellUsFragment extends RecycleFragment<ApkFeedbackModel, ApkInfoBean>
		implements ApkInfoSpeedListCallback {

	@Override
	public void onRecyclerReady(CustomRecyclerView view) {
		super.onRecyclerReady(view);
		recyclerView.applyDividerSizeDp(0.0F);
	}

	@Override
	public BaseViewAdapter<ApkInfoBean> createAdapter() {
		return new GameSpeedTellUsAdapter();
	}

	@Override
	public void initPresenterData() {
		super.initPresenterData();
		// Paired with removeListener in onDestroy, so registration spans the fragment's life.
		AppStatusDispatcher.getInstance().addListener(this);
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		actionToolbar.reset();
	}

	@Override
	public void onInstall(String pkn) {
		// Any install reloads the whole list rather than updating one row, and the package name is
		// not used.
		onRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppStatusDispatcher.getInstance().removeListener(this);
	}

	@Override
	public String getPageName() {
		return "GameSpeedTellUsFragment";
	}

	@Override
	public void uninstallApp(String pkn) {
		onRefresh();
	}

}
