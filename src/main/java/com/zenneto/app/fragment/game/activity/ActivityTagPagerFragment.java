/*
 * Pager of activity lists, one per game tag, built when the tag request succeeds. Until then
 * pagesLoaded is false and onPageChosen does nothing, including when the base loadDefaultData
 * calls it. On success an all-tags entry goes first, each tag gets an ActivityTagListFragment, the
 * tabs are set, and the page matching the presenter's tagId is selected. On failure the error view
 * shows.
 */
package com.zenneto.app.fragment.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.activity.ActivityTagPagerFragment2;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.activity.ActivityTagPagerModel;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class ActivityTagPagerFragment
		extends ViewPagerFragment<ActivityTagPagerFragment2>
		implements ActivityTagPagerModel {

	@FindView(R.id.r7)
	public HorizontalScrollView tagScrollView;

	public static TabWidget getTabWidget(ActivityTagPagerFragment fragment) {
		return fragment.tabWidget;
	}

	@Override
	public void setupPages() {
		if(!pagesLoaded) {
		}
	}

	@Override
	public void onPageChosen(final int position) {
		if(!pagesLoaded) {
			return;
		}
		try {
			// After 150 ms the horizontal tab strip scrolls so the chosen tab's offset sits at its
			// left edge; the base call below runs right away.
			postRunnableDelayed(new Runnable() {
				@Override
				public void run() {
					tagScrollView
							.smoothScrollTo(getTabWidget(ActivityTagPagerFragment.this).getOffsetX(position),
									0);
				}
			}, 150);
		} catch(Exception e) {
			e.printStackTrace();
		}
		super.onPageChosen(position);
	}

	@Override
	public void onTagsSuccess(EntityResponseBean<List<GameTagInfo>> response) {
		hideLoading();
		pagesLoaded = true;
		int pos = 0;
		List<String> titles = new ArrayList<>();
		GameTagInfo allTagInfo = new GameTagInfo();
		allTagInfo.name = "全部";
		// The inserted entry changes response.data itself, so the indices below include it.
		response.data.add(0, allTagInfo);
		for(int i = 0, size = response.data.size(); i < size; i++) {
			GameTagInfo info = response.data.get(i);
			// The last matching index wins, and with no match pos stays 0, the all-tags page. For
			// example, tags with ids 5 and 9 and a tagId of 9 give pos 2.
			if(info.id == presenter.tagId) {
				pos = i;
			}
			titles.add(info.name);
			Bundle bundle = new Bundle();
			bundle.putInt("id", info.id);
			bundle.putInt("f_type", 2);
			BaseFragment fragment = ActivityTagListFragment.newInstance(bundle);
			fragment.setPageLoadingFlag(false);
			presenter.addFragment(fragment);
		}
		adapter.notifyDataSetChanged();
		viewPager.setOffscreenPageLimit(presenter.getFragmentCount());
		// The titles always include the inserted entry, so fewer than 2 means the response had no
		// tags, and the strip is hidden.
		if(titles.size() < 2) {
			tagScrollView.setVisibility(View.GONE);
		}
		else {
			this.titles = titles.toArray(new String[titles.size()]);
			tabWidget.setTabs(this.titles);
		}
		onPositionChanged(pos);
		onPageChosen(pos);
	}

	@Override
	public void onTagsFailure(EntityResponseBean<List<GameTagInfo>> response) {
		showError();
	}

	@Override
	public String getPageName() {
		return "ActivityTagPagerFragment";
	}

	@Override
	public boolean hasStatusView() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.A0;
	}
}
