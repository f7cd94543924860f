/*
 * Merges the BaseView, ViewPager page-change and PositionListener callbacks into the single type
 * the pager models extend.
 */
package com.zenneto.app.model.pager;

import androidx.viewpager.widget.ViewPager;

import app.ui.view.BaseView;
import app.common.view.adapter.PositionListener;

public interface IViewPagerModel extends BaseView, ViewPager.OnPageChangeListener, PositionListener {

}
