/*
 * Keeps a view pager's child fragments in insertion order together with the index of the selected
 * one, which is restored from "index_main" with the current value as the default. Lookups by
 * currentIndex catch exceptions: getCurrentFragment returns null for an index outside the list,
 * while showCurrentFragment and dispatchHiddenChanged print the error and do nothing.
 */
package app.ui.base.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.media.picker.MediaPickerFragment;

import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.model.pager.IViewPagerModel;

import java.util.ArrayList;
import java.util.List;

public class PagerFragment<IModelImp extends IViewPagerModel>
		extends MediaPickerFragment<IModelImp> {

	public int currentIndex = 0;
	public List<BaseFragment> fragments = new ArrayList<>();

	@Override
	public void restoreHolder(Bundle savedInstanceState) {
		super.restoreHolder(savedInstanceState);
		currentIndex = savedInstanceState.getInt("index_main", currentIndex);
	}

	public void addFragment(BaseFragment fragment) {
		this.fragments.add(fragment);
	}

	public void clearFragments() {
		this.fragments.clear();
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseFragment> T getCurrentFragment() {
		T fragment = null;
		try {
			fragment = (T) fragments.get(currentIndex);
		} catch (Exception e) {
			// 下标越界时返回null
		}
		return fragment;
	}

	public List<BaseFragment> getFragments() {
		return fragments;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void showCurrentFragment() {
		try {
			fragments.get(currentIndex).ensureLoaded();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dispatchHiddenChanged(boolean hidden) {
		try {
			((Fragment) fragments.get(currentIndex)).onHiddenChanged(hidden);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCurrentIndex(int currentIndex) {
		// The index is not bounds-checked; a value outside the list makes the lookups above return
		// null or do nothing.
		this.currentIndex = currentIndex;
	}

	public int getFragmentCount() {
		return fragments.size();
	}
}
