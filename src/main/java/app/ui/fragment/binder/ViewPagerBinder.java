/*
 * Assigns the fragment's view pager from the inflated layout as soon as the binder is constructed.
 */
package app.ui.fragment.binder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenneto.R;
import com.zenneto.app.fragment.base.ViewPagerFragment;

public class ViewPagerBinder {

    public ViewPagerBinder(ViewPagerFragment target, View source) {
        bindViewPager(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViewPager(ViewPagerFragment target, View source) {
        // An absent id leaves viewPager null, while a view of another type throws
        // ClassCastException.
        target.viewPager = (ViewPager) source.findViewById(R.id.layout_viewpager);
    }

    private void bindExtras(ViewPagerFragment target, View source) {
    }

    private void bindListeners(ViewPagerFragment target, View source) {
    }
}
