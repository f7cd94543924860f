/*
 * Base fragment that shows the presenter's child fragments in a ViewPager, with an optional tab
 * widget for the titles. onViewReady lets the subclass build its pages through setupPages, wraps
 * the presenter's fragments in a FragmentAdapter, and moves the pager to getDefaultTabIndex. The
 * presenter's current index is the state the pieces share. Swipes arrive through onPageSelected
 * and onPageChosen, which store the index and show that fragment. onPositionChanged stores the
 * index and moves the pager.
 */
package com.zenneto.app.fragment.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.R;
import com.zenneto.app.adapter.pager.FragmentAdapter;
import com.zenneto.app.model.pager.IViewPagerModel;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

import ken.android.view.FindView;

public abstract class ViewPagerFragment<Presenter extends PagerFragment>
		extends MenuFragment<Presenter>
		implements IViewPagerModel {

	@FindView(R.id.Cx)
	public ViewPager viewPager;

	/**
	 * Null until onViewReady looks it up, and it stays null when the layout has no tab widget, so
	 * each use checks it first.
	 */
	public TabWidget tabWidget = null;

	public FragmentAdapter adapter;

	public String[] titles;
	/**
	 * Zero means there is no title array; titles are loaded into the tab widget only when this id
	 * is positive.
	 */
	public int titleArrayRes = 0;

	public boolean pagesLoaded = false;

	@Override
	public int getLayoutId() {
		return R.layout.x8;
	}

	public void hideTabWidget() {
		if(tabWidget != null) {
			tabWidget.setVisibility(View.GONE);
		}
	}

	/**
	 * When pageIndex is already current (say current 2 and pageIndex 2), scrolls that page to the
	 * top and returns false. Any other index, or an exception, returns true.
	 */
	public boolean reloadIfCurrent(int pageIndex) {
		try {
			if(pageIndex == presenter.getCurrentIndex()) {
				presenter.getCurrentFragment().scrollToTop();
				return false;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public void onPageChosen(int position) {
		presenter.getCurrentIndex();
		presenter.setCurrentIndex(position);
		presenter.showCurrentFragment();
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);

		// Runs before the adapter reads presenter.getFragments(), so any pages a subclass adds
		// here appear in the pager.
		setupPages();
		adapter = new FragmentAdapter(getChildFragmentManager());
		adapter.setItems(presenter.getFragments());

		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
		viewPager.addOnPageChangeListener(this);
		// The default index is written to the presenter first and then read back for the pager.
		presenter.setCurrentIndex(getDefaultTabIndex());
		viewPager.setCurrentItem(presenter.getCurrentIndex());

		tabWidget = (TabWidget) findView(R.id.tab_widget);
		if(tabWidget != null) {
			tabWidget.setListener(this);
			if(titleArrayRes > 0) {
				titles = getResources()
						.getStringArray(titleArrayRes);
				tabWidget.setTabs(titles);
			}
		}
	}

	@Override
	public void loadDefaultData() {
		super.loadDefaultData();
		onPositionChanged(presenter.getCurrentIndex());
		onPageChosen(presenter.getCurrentIndex());
	}

	@Override
	public void scrollToTop() {
		reloadIfCurrent(presenter.getCurrentIndex());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		presenter.dispatchHiddenChanged(hidden);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(tabWidget != null) {
			tabWidget.setIndicator(viewPager.getCurrentItem(), position, positionOffset);
		}
	}

	@Override
	public void onPageSelected(int position) {
		onPageChosen(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPositionChanged(int position) {
		presenter.setCurrentIndex(position);
		if(viewPager != null) {
			viewPager.setCurrentItem(position);
		}
	}

	public int getOffscreenPageLimit() {
		return presenter.getFragmentCount();
	}

	/**
	 * The page the pager starts on; by default the presenter's index.
	 */
	public int getDefaultTabIndex() {
		return presenter.getCurrentIndex();
	}

	public abstract void setupPages();
}
