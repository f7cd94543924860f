/*
 * Pager variant with its own layout that, after the base setup, finds the toolbar, sets it up, and
 * makes it selected with a transparent background.
 */
package com.zenneto.app.fragment.base;

import android.graphics.Color;
import android.view.View;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.R;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

public abstract class ViewPagerTitleFragment<Presenter extends PagerFragment>
		extends ViewPagerFragment<Presenter> {

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		actionToolbar = (ActionBasicLayout) findView(R.id.bF);
		setupToolbar();
		actionToolbar.setSelected(true);
		actionToolbar.setBackgroundColor(Color.TRANSPARENT);
		actionToolbar.setTitleSelected(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.a3;
	}

	@Override
	public int getOffscreenPageLimit() {
		// ViewPager treats a limit below 1 as its default of 1.
		return 0;
	}
}
