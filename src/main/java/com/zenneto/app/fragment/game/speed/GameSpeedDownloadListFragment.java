/*
 * Shows a list of game speed items and returns the one the user taps to the hosting activity as
 * its result. Each loaded batch is first split into items that carry speedGame data and those that
 * don't, kept in two public lists, and then handed to the base class. The adapter reports clicks
 * back to this fragment. onItemClick puts the chosen item under the "data" extra, sets RESULT_OK
 * and finishes the activity. The empty state shows an icon and a spannable text whose spans react
 * to touch.
 */
package com.zenneto.app.fragment.game.speed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameSpeedDownloadListAdapter;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import app.common.service.report.send.feedback.GameSpeedPresenter;
import app.ui.game.speed.GameSpeedItemCallback;
import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GameSpeedDownloadListFragment extends RecycleFragment<GameSpeedPresenter, GameSpeedItemBean>
		implements GameSpeedItemCallback {

	/**
	 * Items whose speedGame is non-null, appended in response order across every loaded response;
	 * otherGames below gets all the rest.
	 */
	public List<GameSpeedItemBean> speedGames = new ArrayList<GameSpeedItemBean>();
	public List<GameSpeedItemBean> otherGames = new ArrayList<GameSpeedItemBean>();

	@Override
	public void onDataLoaded(final EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> response, final boolean cache) {
		// 分出集合
		for (final GameSpeedItemBean item : response.data.list) {
			// Each item lands in exactly one list: one with speedGame set goes to speedGames, and
			// one with a null speedGame goes to otherGames.
			if (item.speedGame != null) {
				speedGames.add(item);
			} else {
				otherGames.add(item);
			}
		}
		// The split runs before the base call, so both lists already hold this batch when the base
		// class receives the response.
		super.onDataLoaded(response, cache);
	}

	@Override
	public String getPageName() {
		return "GameSpeedDownloadListFragment";
	}

	@Override
	public void onRecyclerReady(final CustomRecyclerView recyclerView) {
		super.onRecyclerReady(recyclerView);
		// Removing the divider and setting its size to zero lets rows sit directly against each
		// other.
		recyclerView.setHorizontalDivider(null);
		recyclerView.applyDividerSizeDp(0.0F);
	}

	@Override
	public BaseViewAdapter<GameSpeedItemBean> createAdapter() {
		return new GameSpeedDownloadListAdapter().setMultiSelect(false).setItemListener(this);
	}

	@Override
	public void initPresenterData() {
		super.initPresenterData();
		presenter.resetLayout();
		// Puts 20 dp, converted to pixels, between the empty-state icon and its text.
		emptyText.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPxCached(20.0F));
		// Without a movement method, clickable spans in the empty text would not get touch events.
		emptyText.setMovementMethod(SpanTouchHandler.getInstance());
	}

	@Override
	public int getEmptyIcon() {
		return R.drawable.M6;
	}

	@Override
	public CharSequence getEmptyText() {
		final SpannableStringBuilder spannables = new SpannableStringBuilder();
		spannables.append(getString(R.string.i));
		return spannables;
	}

	@Override
	public void uninstallApp(final String pakgeName) {

	}

	@Override
	public void onInstall(final String pkn) {

	}

	@Override
	public void onSpeedItemsLoaded(final String eventId, final List<GameSpeedItemBean> items) {

	}

	@Override
	public void onSpeedItemSelected(final GameSpeedItemBean item) {

	}

	@Override
	public void stopSpeed() {

	}

	@Override
	public void setSpeedLevel(final int level) {

	}

	@Override
	public void onItemClick(final View view, final int position, final GameSpeedItemBean item) {
		super.onItemClick(view, position, item);
		final Intent intent = new Intent();
		intent.putExtra("data", item);
		// The caller that started this activity for a result receives the tapped item in its
		// result intent, and finish then closes the picker.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
