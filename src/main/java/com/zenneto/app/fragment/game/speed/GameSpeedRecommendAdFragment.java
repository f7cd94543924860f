/*
 * Shows a carousel of recommended game ads in an auto-scrolling pager with a position indicator.
 * setAds replaces the ad list and asks for a refresh. onRefresh copies the current list into the
 * pager adapter, redraws it and sets the indicator count to the list size. A page listener feeds
 * the scroll position and fraction to the indicator while there are ads. The pager's onAttach and
 * onDetach calls are tied to pause, resume and refresh.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameSpeedAdImagePagerAdapter;
import com.zenneto.app.bean.game.speed.GameSpeedItemRecommendBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.text.CarouselIndicator;
import com.zenneto.lib.widget.custom.CustomViewPager;

import app.media.picker.MediaPickerFragment;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameSpeedRecommendAdFragment extends TitleFragment<MediaPickerFragment> {

	@FindView(R.id.Cx)
	public CustomViewPager viewPager;
	@FindView(R.id.wd)
	public CarouselIndicator indicator;

	public GameSpeedAdImagePagerAdapter adapter = new GameSpeedAdImagePagerAdapter();
	public List<GameSpeedItemRecommendBean> ads = new ArrayList<GameSpeedItemRecommendBean>();

	public void setAds(List<GameSpeedItemRecommendBean> ads) {
		// Keeps the caller's list itself rather than a copy.
		this.ads = ads;
		refreshContent();
	}

	@Override
	public int getLayoutId() {
		return R.layout.z2;
	}

	@Override
	public String getPageName() {
		return "GameSpeedRecommendAdFragment";
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		viewPager.setAdapter(adapter);
		viewPager.setAutoScrollEnabled(true);

		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float ratio, int offset) {
				super.onPageScrolled(position, ratio, offset);
				// With no ads the indicator count is zero, so position updates are skipped.
				if (ads.isEmpty()) {
					return;
				}

				// ratio is the fraction in [0, 1) that the pager has moved toward the next page,
				// so the indicator follows a drag partway between pages.
				indicator.setPosition(position, ratio);
			}

		});
		// Ads set before the view was made are shown now.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		adapter.setItems(ads);
		adapter.notifyDataSetChanged();
		// The count follows the list size so the indicator matches the number of pager pages.
		indicator.setCount(ads.size());
		viewPager.onDetach(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		viewPager.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		viewPager.onDetach(activity);
	}

}
