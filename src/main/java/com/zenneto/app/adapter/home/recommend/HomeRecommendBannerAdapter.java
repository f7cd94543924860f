/*
 * Supplies banner pages to a ViewPager: each GameHelperItemBean becomes a bare ImageView showing
 * its icon, and tapping a page hands that item to GameNavigator. Pages are added to the container
 * in instantiateItem and removed in destroyItem. Because the ImageView itself is returned as the
 * page key, isViewFromObject only needs an identity check.
 */
package com.zenneto.app.adapter.home.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendBannerAdapter extends PagerAdapter {
    public List<GameHelperItemBean> items = new ArrayList<>();

    public HomeRecommendBannerAdapter(List<GameHelperItemBean> items) {
        // Replaces the empty default list with the caller's list, so later changes the caller
        // makes to that list show up here.
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        ImageLoader.loadCenterCropped(imageView, items.get(position).icon,0);
        container.addView(imageView);
        imageView.setOnClickListener(v -> {
            // The item is looked up again by position when the tap happens, so whatever occupies
            // that position in items at that moment is the one opened.
            GameHelperItemBean gameHelperItemBean = items.get(position);
            GameNavigator.handleHelperItem(container.getContext(), gameHelperItemBean);
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
