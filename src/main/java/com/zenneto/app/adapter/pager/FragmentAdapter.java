/*
 * Pages a list of fragments the caller supplies, through FragmentPagerAdapter. getItem, getCount
 * and getItemId read the list that setItems hands over, so setItems must run before the pager
 * queries the adapter. POSITION_NONE makes every page be fetched again after notifyDataSetChanged.
 */
package com.zenneto.app.adapter.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> items;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Any exception from committing the pending fragment transaction is printed and
            // swallowed instead of reaching the pager.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds existing fragments by this id, so a new list with different
        // fragment objects gets fresh pages.
        return items.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<? extends Fragment> items) {
        this.items = items;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
