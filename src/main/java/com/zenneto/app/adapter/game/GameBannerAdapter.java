/*
 * ViewPager adapter for game banners. It builds one ImageView per page from the banner's icon, and
 * clicking a page routes to that banner's helper target and reports the click by title. Pages are
 * added to and removed from the container directly, and each page object is the view itself.
 */
package com.zenneto.app.adapter.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

import java.util.ArrayList;
import java.util.List;

public class GameBannerAdapter extends PagerAdapter {

    public List<GameHelperItemBean> banners = new ArrayList<>();

    public GameBannerAdapter(List<GameHelperItemBean> list) {
        // The caller's list replaces the empty default and is used as is. It must not be null,
        // because getCount calls size on it.
        banners = list;
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The icon is loaded into the new view before the view is added to the pager.
        ImageLoader.loadGameIcon(imageView, banners.get(position).icon, 8);
        container.addView(imageView);
        imageView.setOnClickListener(v -> {
            // The banner is looked up from the list when the click happens, using the page's
            // position at creation.
            GameHelperItemBean banner = banners.get(position);
            GameNavigator.handleHelperItem(container.getContext(), banner);
            SpeedListEvents.reportBannerClicks(banner.title);
        });
        return imageView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }
}
