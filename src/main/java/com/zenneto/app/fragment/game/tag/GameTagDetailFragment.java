/*
 * Lists the games for one tag, with a header that depends on the presenter's isFlag. When the flag
 * is set, a header with a tag icon and a description is inflated. The icon takes the first game's
 * banner before each data set and takes the tag info when it loads. The switch menu is used, and
 * scrolling drives the toolbar through ToolbarScrollHelper with this fragment as the index
 * provider. Without the flag, a zero-size placeholder header is added and the static menu is used.
 */
package com.zenneto.app.fragment.game.tag;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.game.GameTagDetailIcon;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.text.GameTagDetailHeaderDescView;

import app.callback.IndexProvider;
import app.common.service.ui.dialog.ToolbarScrollHelper;
import app.speed.tag.GameTagFragment;
import app.core.ui.contract.game.listener.GameTagListener;
import app.util.ViewUtils;

import java.util.List;

public class GameTagDetailFragment extends GameListFragment<GameTagFragment>
		implements GameTagListener, IndexProvider {

	/**
	 * Assigned only on the flag path of onRecyclerReady.
	 */
	public GameTagDetailIcon icon;
	public GameTagDetailHeaderDescView headerDesc;

	/**
	 * Passed to ToolbarScrollHelper on each scroll while the flag is set.
	 */
	public String tagName;

	@Override
	public void onRecyclerReady(CustomRecyclerView recyclerView) {
		super.onRecyclerReady(recyclerView);

		if (presenter.isFlag()) {
			final View headerView = ViewUtils.inflateView(activity, R.layout.j3);
			this.icon = (GameTagDetailIcon) headerView.findViewById(R.id.Zf);
			this.headerDesc = (GameTagDetailHeaderDescView) headerView.findViewById(R.id.Yf);
			recyclerView.addHeader(headerView);
		} else {
			// 固定头部占位
			final View noTagView = new View(activity);
			// The 0x0 size keeps a header slot in the list without taking up any space.
			noTagView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
			recyclerView.addHeader(noTagView);
		}

		recyclerView.applyDividerSizeDp(0.0F);
		recyclerView.setShowFirstDivider(false);
	}

	@Override
	public void onBeforeSetData(List<GameInfoAndTagBean> items) {
		super.onBeforeSetData(items);
		if (presenter.isFlag()) {
			// An empty list leaves the icon's current image as it is.
			if (items.isEmpty()) {
				return;
			}
			// Only the first game's banner is used for the header image.
			icon.loadImage(items.get(0).game.banner);
		}
	}

	@Override
	public void onGameTagLoaded(GameTagInfo info) {
		// A null info leaves both header views unchanged.
		if (info == null) {
			return;
		}
		if (presenter.isFlag()) {
			icon.setTagInfo(info);
			headerDesc.setTagInfo(info);
		}
	}

	@Override
	public int getMenuRes() {
		return presenter.isFlag() ? R.menu.switch__2 : R.menu.static__2;
	}

	@Override
	public void onScrolled2(RecyclerView view, int dx, int dy) {
		super.onScrolled2(view, dx, dy);
		if (presenter.isFlag()) {
			ToolbarScrollHelper.onListScrolled(actionToolbar, layoutManager, this, tagName);
		}
	}

	@Override
	public int getIndex() {
		// For example, a 600 px icon under a 150 px toolbar gives 450. This value is read by
		// ToolbarScrollHelper, which gets this fragment as its provider.
		return icon.getHeight() - actionToolbar.getHeight();
	}

	@Override
	public String getPageName() {
		return "GameTagDetailFragment";
	}
}
