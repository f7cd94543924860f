/*
 * Recycler list of ActivityBean items shown with ActivityTagListAdapter; ActivityTagPagerFragment
 * creates one per tag page.
 */
package com.zenneto.app.fragment.game.activity;

import android.os.Bundle;

import app.activity.ActivityFragment;
import app.ui.game.activity.GameActivityCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.activity.ActivityTagListAdapter;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class ActivityTagListFragment
		extends RecycleFragment<ActivityFragment, ActivityBean>
		implements GameActivityCallback {

	@Override
	public int getRecyclerViewId() {
		return R.id.rx;
	}

	@Override
	public BaseViewAdapter<ActivityBean> createAdapter() {
		return new ActivityTagListAdapter();
	}

	/**
	 * The bundle becomes the fragment's arguments. ActivityTagPagerFragment passes the tag "id"
	 * and an "f_type" of 2.
	 */
	public static ActivityTagListFragment newInstance(Bundle bundle) {
		ActivityTagListFragment fragment = new ActivityTagListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public String getPageName() {
		return "ActivityTagListFragment";
	}
}
