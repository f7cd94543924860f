/*
 * Shows the presenter's pictures in a pager, opening at the presenter's index. onCreate fills the
 * adapter. When the presenter asks to show originals, it also enables zoom and a listener that
 * applies each reported orientation to the activity, which onDestroy disables. The activity
 * finishes as soon as the page is paused, and the pager callbacks are left empty.
 */
package com.zenneto.app.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.json.ScreenOrientationListener;
import app.file.PictureViewFragment2;

import com.zenneto.app.R;
import com.zenneto.app.adapter.pager.PictureViewPagerAdapter;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.model.settings.PictureViewModel;
import com.zenneto.app.widget.pager.PictureViewPager;

import ken.android.view.FindView;

public class PictureViewFragment extends TitleFragment<PictureViewFragment2> implements PictureViewModel{

    @FindView(R.id.Dx)
    public PictureViewPager viewPager = null;
    /**
     * Created with the fragment so that onCreate can fill it before onViewReady attaches it to the
     * pager.
     */
    public PictureViewPagerAdapter adapter = new PictureViewPagerAdapter();
    public ScreenOrientationListener orientationListener = null;

    @Override
    public String getPageName() {
        return "PictureViewFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.y8;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        viewPager.setBackgroundResource(R.color.G);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the picture count, so every page stays created once it has
        // been built.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        viewPager.setCurrentItem(presenter.getIndex());
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setActivity(activity);
        adapter.setPictures(presenter.getItems());
        adapter.setZoomEnabled(presenter.isShowOriginal());
        // The orientation listener exists only in show-original mode, which is why onDestroy
        // checks it for null.
        if(presenter.isShowOriginal()){
            orientationListener = new ScreenOrientationListener(activity);
            orientationListener.setCallback(new ScreenOrientationListener.OrientationCallback() {
                @Override
                public void onOrientation(int orientation) {
                    try {
                        // Failures to set the requested orientation are printed and ignored.
                        activity.setRequestedOrientation(orientation);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
            orientationListener.enable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(orientationListener != null){
            orientationListener.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page, even briefly, finishes the activity.
        activity.finish();
    }
}
